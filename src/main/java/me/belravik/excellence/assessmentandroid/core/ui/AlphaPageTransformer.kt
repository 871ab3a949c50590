/*
 * Fades each page by its distance from centre and shifts it by minus width times position, so at
 * 0.5 it is half transparent.
 */
package me.belravik.excellence.assessmentandroid.core.ui

import android.view.View
import androidx.viewpager2.widget.ViewPager2

class AlphaPageTransformer : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        val alpha = 1f + if (position >= 0) -position else position
        page.alpha = alpha
        page.translationX = page.width * (1 - position) - page.width
    }
}
