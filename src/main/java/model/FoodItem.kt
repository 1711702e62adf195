package model

import entity.AgeGroupItem

/** A food as the detail shows it: its content of the aminoprot [type] and its ration for the age. */
data class FoodItem(
    @JvmField val name: String,
    @JvmField val category: String?,
    @JvmField val content: Double,
    @JvmField val type: String,
    @JvmField val ration: AgeGroupItem?,
)
