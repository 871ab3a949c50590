package me.belravik.excellence.assessmentandroid.core.data

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import me.belravik.excellence.assessmentandroid.core.constans.Constants

/**
 * Converts dates to and from the server's full format (Constants.Defaults.FULL_DATE_FORMAT, UTC).
 */
class DateMapper {

    fun fromFull(date: Date?): String? = date?.let { fullFormat().format(it) }

    /**
     * Null for a null or unparsable string.
     */
    fun toFull(s: String?): Date? =
        try {
            s?.let { fullFormat().parse(it) }
        } catch (e: ParseException) {
            null
        }

    // A new formatter per call: SimpleDateFormat is not thread-safe.
    private fun fullFormat() =
        SimpleDateFormat(Constants.Defaults.FULL_DATE_FORMAT, Locale.US).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
}
