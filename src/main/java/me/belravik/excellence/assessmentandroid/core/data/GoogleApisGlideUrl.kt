/*
 * Provides a Glide URL whose cache key drops the host and query for URLs in the storage bucket. It
 * can pass through a Parcel because only the URL string is written and read back.
 */
package me.belravik.excellence.assessmentandroid.core.data

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

import com.bumptech.glide.load.model.GlideUrl

data class GoogleApisGlideUrl(private val url: String) : GlideUrl(url), Parcelable {

    private companion object {
        const val GOOGLE_APIS = "https://storage.googleapis.com/optimum-storage-stage/"
        /**
         * Exposed as a static field, which Android's Parcelable lookup requires.
         */
        @JvmField val CREATOR = Creator()
    }

    // Storage URLs are cached by path only, so changing query parameters reuse the same entry
    override fun getCacheKey(): String? {
        return if (url.startsWith(GOOGLE_APIS)) {
            val uri = Uri.parse(url)
            // For example, GOOGLE_APIS + "img/a.png?token=1" is cached under
            // "/optimum-storage-stage/img/a.png".
            uri.path
        } else {
            super.getCacheKey()
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
    }

    class Creator :
        Parcelable.Creator<GoogleApisGlideUrl> {
        override fun createFromParcel(parcel: Parcel): GoogleApisGlideUrl {
            // Relies on the parcel holding a non-null string, since writeToParcel always writes
            // the URL.
            return GoogleApisGlideUrl(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<GoogleApisGlideUrl?> {
            return arrayOfNulls(size)
        }
    }
}
