/*
 * Picks the app's language code from the device's default locale and falls back to English for any
 * language but Spanish.
 */
package me.belravik.excellence.assessmentandroid.core.data

import java.util.Locale

class ExcellenceLocale {

    companion object {
        const val ENGLISH = "en"
        const val SPANISH = "es"
    }

    val default: String
        get() {
            val locale = Locale.getDefault()
            // For example, es_MX gives "es" and fr_FR gives "en".
            return if (locale.language != Locale("es").language)
                ENGLISH
            else SPANISH
        }
}
