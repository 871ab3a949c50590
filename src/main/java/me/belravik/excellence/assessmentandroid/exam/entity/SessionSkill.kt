/*
 * Pairs a grade percentage and a name with a skill Type, and parcels all three. Type is parcelled
 * by its enum constant name and restored with valueOf. fromKey separately maps a string key onto a
 * constant.
 */
package me.belravik.excellence.assessmentandroid.exam.entity

import android.os.Parcel
import android.os.Parcelable

data class SessionSkill(
        val gradePercentage: Int,
        val type: SessionSkill.Type,
        val name: String
): Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SessionSkill> {
            override fun createFromParcel(parcel: Parcel) = SessionSkill(
                    parcel.readInt(),
                    SessionSkill.Type.valueOf(parcel.readString()!!),
                    parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<SessionSkill>(size)
        }
    }

    enum class Type(private val key: String?) {
        LANGUAGE("language_structure"),
        SPEAKING("speaking"),
        READING("reading_comprehension"),
        LISTENING("listening_comprehension"),
        WRITING("writing"),
        UNKNOWN(null);

        val isUnknown get() = this == UNKNOWN

        companion object {
            /**
             * Scans the constants in declaration order and compares keys with ==. A null key
             * therefore matches UNKNOWN, and an unmatched key such as "math" falls through to
             * UNKNOWN.
             */
            fun fromKey(key: String?): Type {
                for (type in values()) {
                    if (type.key == key)
                        return type
                }
                return UNKNOWN
            }
        }

    }

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(gradePercentage)
            // Writes the constant name, e.g. "READING", not its key "reading_comprehension".
            writeString(type.name)
            writeString(name)
        }
    }

}
