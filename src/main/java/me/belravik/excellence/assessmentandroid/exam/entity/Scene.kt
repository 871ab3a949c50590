/*
 * Holds one scene's data and turns it into an Android Parcel and back again. writeToParcel writes
 * the fields in a fixed order, and CREATOR.createFromParcel reads them back in that same order, so
 * the two must always change together. Item, Element and Option use their own parcel code. Each
 * list is written as a count followed by its entries.
 */
package me.belravik.excellence.assessmentandroid.exam.entity

import android.os.Parcel
import android.os.Parcelable

data class Scene (
        val id: String,
        val order: Int,
        val timeLimit: Int?,
        val updatedAt: String?,
        val items: List<Item>,
        val elements: List<Element>,
        val options: Option,
        val hintRequired: Boolean = false
): Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Scene> {
            // Each read matches one write in writeToParcel. The id is asserted non-null with !!,
            // which holds because writeToParcel always writes the non-null id.
            override fun createFromParcel(parcel: Parcel) = Scene(
                    parcel.readString()!!,
                    parcel.readInt(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString(),
                    parcel.readInt().let { size ->
                        ArrayList<Item>(size).apply {
                            // Reads exactly as many records as the count written before them. For
                            // example, a size of 3 reads three Item records before the Element
                            // count is read.
                            for (i in 0 until size) {
                                add(Item.CREATOR.createFromParcel(parcel))
                            }
                        }
                    },
                    parcel.readInt().let { size ->
                        ArrayList<Element>(size).apply {
                            for (i in 0 until size) {
                                add(Element.CREATOR.createFromParcel(parcel))
                            }
                        }
                    },
                    Option.CREATOR.createFromParcel(parcel),
                    parcel.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<Scene>(size)
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(id)
            writeInt(order)
            // presence flag, then the value if present
            if (timeLimit != null) {
                writeInt(1)
                writeInt(timeLimit)
            } else {
                writeInt(0)
            }
            writeString(updatedAt)
            // The count comes before the entries so the reader knows how many Item records to read
            // before the elements begin.
            writeInt(items.size)
            items.forEach {
                it.writeToParcel(parcel, 0)
            }
            writeInt(elements.size)
            elements.forEach {
                it.writeToParcel(parcel, 0)
            }
            options.writeToParcel(this, 0)
            // The Boolean is stored as 1 or 0, and the reader treats any nonzero int as true.
            writeInt(if (hintRequired) 1 else 0)
        }
    }

}
