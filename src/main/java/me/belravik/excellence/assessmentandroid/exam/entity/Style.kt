/*
 * Maps a style name string to a text colour and an optional background drawable, and applies that
 * background to a TextView; null or unrecognised names fall back to DEFAULT.
 */
package me.belravik.excellence.assessmentandroid.exam.entity

import android.widget.TextView

import me.belravik.excellence.assessmentandroid.R
import me.belravik.excellence.assessmentandroid.core.ext.getColor

import org.koin.core.KoinComponent

enum class Style(val color: Int, val background: Int = -1) : KoinComponent {
    BUBBLE(R.color.bubble_text_color, R.drawable.dialog_bubble_bg),
    RIGHT_BUBBLE(R.color.bubble_text_color, R.drawable.dialog_right_bubble_bg),
    INVERTED(R.color.inverted_text_color, R.drawable.dialog_inverted_bg),
    WHITE_TEXT(R.color.inverted_text_color),
    DEFAULT(R.color.black);

    /**
     * Resolved once per constant at enum initialisation, turning the colour resource id in color
     * into a colour value.
     */
    val colorValue: Int = getColor(color)

    fun applyBackground(view: TextView) {
        // -1 means no background (WHITE_TEXT, DEFAULT), so any earlier background is cleared
        // rather than left in place.
        if (background == -1)
            view.background = null
        else
            view.setBackgroundResource(background)
    }

    companion object {
        fun from(name: String?): Style {
            return when (name) {
                "bubble" -> BUBBLE
                "right-bubble" -> RIGHT_BUBBLE
                "inverted" -> INVERTED
                "white-text" -> WHITE_TEXT
                else -> DEFAULT
            }
        }
    }
}
