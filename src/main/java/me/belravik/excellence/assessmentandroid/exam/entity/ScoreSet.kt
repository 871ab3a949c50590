/*
 * Groups six Score values: writing, language, speaking, reading, listening and overall. It parcels
 * them by calling Score's own writer and reader in a fixed sequence, so positions alone decide
 * which score fills which field.
 */
package me.belravik.excellence.assessmentandroid.exam.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Each default is a Score with a null caption, which Score.visible reports as false.
 */
data class ScoreSet(
        val writing: Score = Score(),
        val language: Score = Score(),
        val speaking: Score = Score(),
        val reading: Score = Score(),
        val listening: Score = Score(),
        val overall: Score = Score()
): Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ScoreSet> {
            // The six records are read back by position. Reordering these arguments or the writes
            // below would silently assign one skill's score to another.
            override fun createFromParcel(parcel: Parcel) = ScoreSet(
                    Score.CREATOR.createFromParcel(parcel),
                    Score.CREATOR.createFromParcel(parcel),
                    Score.CREATOR.createFromParcel(parcel),
                    Score.CREATOR.createFromParcel(parcel),
                    Score.CREATOR.createFromParcel(parcel),
                    Score.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int) = arrayOfNulls<ScoreSet>(size)
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writing.writeToParcel(this, 0)
            language.writeToParcel(this, 0)
            speaking.writeToParcel(this, 0)
            reading.writeToParcel(this, 0)
            listening.writeToParcel(this, 0)
            overall.writeToParcel(this, 0)
        }
    }

}
