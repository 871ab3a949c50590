/*
 * Describes how an element is laid out and played: position, size, layer, text styling, media type
 * and playback switches. writeToParcel and CREATOR must move all seventeen fields in the same
 * order. Booleans travel as ints and the media Type travels as its enum name. Type.from maps raw
 * lowercase strings onto the enum. Any unmatched string falls back to UNKNOWN.
 */
package me.belravik.excellence.assessmentandroid.exam.entity

import android.os.Parcel
import android.os.Parcelable

data class Option(
    val delay: Int = -1,
    val xPos: Float = -1f,
    val yPos: Float = -1f,
    val zIndex: Int = 0,
    val set: String? = null,
    val width: Float = 0f,
    val height: Float = 0f,
    val textAlign: String? = null,
    val type: Type = Type.UNKNOWN,
    val display: String? = null,
    val autoPlay: Boolean = false,
    val fullscreen: Boolean = false,
    val style: String? = null,
    val loop: Boolean = false,
    val fontSize: String? = null,
    val hint: String? = null,
    val autoContinue: Boolean = false
) : Parcelable {

    /**
     * Each check compares only type, so an UNKNOWN option makes all three false.
     */
    val isImage: Boolean = type == Type.IMAGE

    val isVideo: Boolean = type == Type.VIDEO

    val isAudio: Boolean = type == Type.AUDIO

    /**
     * Booleans become 1 or 0, and reading treats any nonzero value as true. Any field added here
     * needs a matching read at the same position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(delay)
        parcel.writeFloat(xPos)
        parcel.writeFloat(yPos)
        parcel.writeInt(zIndex)
        parcel.writeString(set)
        parcel.writeFloat(width)
        parcel.writeFloat(height)
        parcel.writeString(textAlign)
        // The enum name is written here, not its value. Type.valueOf reverses it and throws if the
        // name matches no constant.
        parcel.writeString(type.name)
        parcel.writeString(display)
        parcel.writeInt(if (autoPlay) 1 else 0)
        parcel.writeInt(if (fullscreen) 1 else 0)
        parcel.writeString(style)
        parcel.writeInt(if (loop) 1 else 0)
        parcel.writeString(fontSize)
        parcel.writeString(hint)
        parcel.writeInt(if (autoContinue) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<Option> {
            override fun createFromParcel(parcel: Parcel): Option {
                return Option(
                    parcel.readInt(),
                    parcel.readFloat(),
                    parcel.readFloat(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readFloat(),
                    parcel.readFloat(),
                    parcel.readString(),
                    Type.valueOf(parcel.readString()!!),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<Option?> {
                return arrayOfNulls(size)
            }
        }

    }

    enum class Type(val value: String?) {

        IMAGE("image"),

        VIDEO("video"),

        AUDIO("audio"),

        UNKNOWN(null);

        companion object {

            /**
             * Matching is exact and case-sensitive, so from("VIDEO") and from(null) both give
             * UNKNOWN.
             */
            fun from(value: String?): Type {
                return when (value) {
                    "image" -> IMAGE
                    "video" -> VIDEO
                    "audio" -> AUDIO
                    else -> UNKNOWN
                }
            }

        }

    }

}
