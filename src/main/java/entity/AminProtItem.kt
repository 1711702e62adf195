/*
 * Makes a food_aminoprot row Parcelable. writeToParcel writes name, category, content and
 * aminoprot in that order and createFromParcel reads them back in the same order, so a change to
 * one must be made to the other.
 */
package entity

import android.os.Parcel
import android.os.Parcelable

/** A row of `food_aminoprot`: the content of one aminoprot per 100 g of a food (-1: not known). */
data class AminProtItem(
    @JvmField val name: String,
    @JvmField val category: String?,
    @JvmField val aminProtContent: Double,
    @JvmField val aminProt: String,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(category)
        dest.writeDouble(aminProtContent)
        dest.writeString(aminProt)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AminProtItem> {
            // The !! makes a parcel with a null name or aminoprot throw; category may be null.
            override fun createFromParcel(source: Parcel) = AminProtItem(
                source.readString()!!, source.readString(), source.readDouble(), source.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<AminProtItem>(size)
        }
    }
}
