package entity

/** A row of `food_ration`: the usual ration of a food for an age group, and its aminoprot content. */
data class AgeGroupItem(
    @JvmField val name: String,
    @JvmField val aminProt: String,
    @JvmField val age: String,
    @JvmField val measure: Double,
    @JvmField val unit: String?,
    @JvmField val consumption: String?,
    @JvmField val consumptionContent: Double,
)
