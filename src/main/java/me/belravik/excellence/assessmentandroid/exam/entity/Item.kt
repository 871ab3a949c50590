/*
 * Holds one exam item (order, display Option, type, skill and a list of Element objects) and makes
 * it Parcelable. writeToParcel flattens the fields in a fixed order and hands Option and each
 * Element their own part of the Parcel. CREATOR reads the fields back in that same order. The
 * Boolean flags are derived from options and elements.
 */
package me.belravik.excellence.assessmentandroid.exam.entity

import android.os.Parcel
import android.os.Parcelable

data class Item(
    val id: String,
    val order: Int,
    val options: Option,
    val updateAt: String?,
    val itemType: String,
    val skill: String,
    val elements: List<Element>
) : Parcelable {

    /**
     * Declared in the class body, so these flags are recomputed whenever CREATOR rebuilds an Item.
     * They are also left out of the data-class equals and copy.
     */
    val isAutoContinue: Boolean = options.autoContinue

    val hasRepo: Boolean = elements.any { it.isRepo }

    val hasPairs: Boolean = elements.any { it.hasSet }

    val hasTextWithBlanks: Boolean = elements.any { it.isTextWithBlanks }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(order)
        options.writeToParcel(parcel, 0)
        parcel.writeString(updateAt)
        parcel.writeString(itemType)
        parcel.writeString(skill)
        // The count goes first so that CREATOR's repeat reads exactly that many elements. An empty
        // list writes 0 and no elements.
        parcel.writeInt(elements.size)
        elements.forEach { it.writeToParcel(parcel, 0) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<Item> {
            override fun createFromParcel(parcel: Parcel): Item {
                // The !! reads match the three non-null String fields. updateAt is the only one
                // read as nullable.
                return Item(
                    parcel.readString()!!,
                    parcel.readInt(),
                    Option.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    ArrayList<Element>().apply {
                        repeat(parcel.readInt()) {
                            add(Element.CREATOR.createFromParcel(parcel))
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<Item?> {
                return arrayOfNulls(size)
            }
        }

    }

}
