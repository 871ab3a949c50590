/*
 * Holds the outcome of one exam session for display, with skill scores, exam image and badge
 * links, and can be passed between Android components as a Parcelable. writeToParcel and
 * createFromParcel must handle the fields in the same order, because a Parcel is read back
 * strictly in sequence. The nullable image URL is preceded by a 1 or 0 marker so the reader knows
 * whether to read it. A demo result reports no badge even when badge URLs are present.
 */
package me.belravik.excellence.assessmentandroid.exam.entity

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import me.belravik.excellence.assessmentandroid.core.data.GoogleApisGlideUrl
import org.koin.core.KoinComponent

data class ExamResult(
        val sessionId: String,
        val examName: String,
        val googleApisGlideUrl: GoogleApisGlideUrl? = null,
        val badgeImageUrl: String? = null,
        val badgeUrl: String? = null,
        val skills: ScoreSet,
        val isDemo: Boolean = false
) : KoinComponent, Parcelable {

    /**
     * True only when a non-blank URL exists and the result is not a demo; for example, a demo with
     * a valid URL gives false.
     */
    val hasBadgeUrl = !badgeUrl.isNullOrBlank() && !isDemo
    val hasBadgeImageUrl = !badgeImageUrl.isNullOrBlank() && !isDemo
    /**
     * Parsed on first access and then cached; it stays null when badgeUrl is null.
     */
    val badgeUri by lazy { badgeUrl?.let { Uri.parse(it) } }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(sessionId)
        writeString(examName)
        // The presence marker lets createFromParcel skip the nested read when the image URL is
        // absent.
        if (googleApisGlideUrl != null) {
            writeInt(1)
            googleApisGlideUrl.writeToParcel(parcel, 0)
        } else {
            writeInt(0)
        }
        writeString(badgeImageUrl)
        writeString(badgeUrl)
        skills.writeToParcel(parcel, 0)
        // Stored as an int; the reader treats any non-zero value as true.
        writeInt(if (isDemo) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ExamResult> {
        override fun createFromParcel(parcel: Parcel): ExamResult {
            // Arguments are read in exactly the write order; the non-null assertions match the
            // non-null sessionId and examName written first.
            return ExamResult(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    if (parcel.readInt() != 0) GoogleApisGlideUrl.Creator().createFromParcel(parcel) else null,
                    parcel.readString(),
                    parcel.readString(),
                    ScoreSet.CREATOR.createFromParcel(parcel),
                    parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ExamResult?> {
            return arrayOfNulls(size)
        }
    }
}
