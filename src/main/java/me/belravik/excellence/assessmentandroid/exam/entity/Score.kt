/*
 * Holds a percentage, an optional caption, and resource ids for an icon and a tint colour. Only
 * these four constructor values are parcelled. tintColor is resolved through getColor on first
 * access and then cached by lazy. icon calls getDrawable again on every access.
 */
package me.belravik.excellence.assessmentandroid.exam.entity

import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import me.belravik.excellence.assessmentandroid.core.ext.getColor
import me.belravik.excellence.assessmentandroid.core.ext.getDrawable
import org.koin.core.KoinComponent

data class Score(
        val percentage: Int = 0,
        val caption: String? = null,
        val iconRes: Int = 0,
        val tintColorRes: Int = android.R.color.transparent
): KoinComponent, Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Score> {
            // The read order must match writeToParcel: percentage, caption, iconRes, tintColorRes.
            override fun createFromParcel(parcel: Parcel) = Score(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<Score>(size)
        }
    }

    val tintColor: Int by lazy { getColor(tintColorRes) }
    /**
     * Elvis binds tighter than &&. So visible is true only when caption is non-blank and
     * percentage is at least 0. A blank caption with 50 gives false, and "Good" with -1 gives
     * false.
     */
    val visible: Boolean = caption?.isNotBlank() ?: false && percentage >= 0
    val icon: Drawable get() = getDrawable(iconRes)

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(percentage)
            writeString(caption)
            writeInt(iconRes)
            writeInt(tintColorRes)
        }
    }

}
