/*
 * Exam theme enum: each constant pairs an optional name with a font resource and two colour
 * resources for matching lines. Those resources are resolved lazily into a Typeface and colour
 * values on first access. from looks a theme up by exact name and returns DEFAULT when nothing
 * matches.
 */
package me.belravik.excellence.assessmentandroid.exam.entity

import android.graphics.Typeface
import androidx.annotation.ColorRes
import androidx.annotation.FontRes

import me.belravik.excellence.assessmentandroid.R
import me.belravik.excellence.assessmentandroid.core.ext.getColor
import me.belravik.excellence.assessmentandroid.core.ext.getFont

import org.koin.core.KoinComponent

enum class Theme(val value: String?,
                 @FontRes private val fontRes: Int,
                 @ColorRes private val matchingLineColorRes: Int,
                 @ColorRes private val matchingLineGlowColorRes: Int) : KoinComponent {
    CHILD(
            "child",
            R.font.baloobhaijaan_regular,
            R.color.exam_matching_line,
            R.color.exam_matching_line_glow),
    TEENAGER(
            "teenager",
            R.font.baloobhaijaan_regular,
            R.color.exam_matching_line_teenager,
            R.color.exam_matching_line_glow_teenager),
    /**
     * DEFAULT has a null value, so from(null) already matches it inside the loop.
     */
    DEFAULT(
            null,
            R.font.baloobhaijaan_regular,
            R.color.exam_matching_line,
            R.color.exam_matching_line_glow);

    /**
     * lazy defers each resource lookup until first use, then keeps the result for that constant.
     */
    val font: Typeface? by lazy { getFont(fontRes) }

    val matchingLineColor: Int by lazy { getColor(matchingLineColorRes) }

    val matchingLineGlowColor: Int by lazy { getColor(matchingLineGlowColorRes) }

    companion object {
        fun from(value: String?): Theme {
            for (theme in values()) {
                // The comparison is exact and case-sensitive, so "Child" falls through to DEFAULT.
                if (theme.value == value) return theme
            }

            return DEFAULT
        }
    }
}
