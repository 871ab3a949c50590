/*
 * Uses the same fade and shift as AlphaPageTransformer. Pages are clickable only at alpha 1 and
 * become GONE once alpha reaches zero, e.g. at position 1.
 */
package me.belravik.excellence.assessmentandroid.core.ui

import android.view.View
import androidx.viewpager2.widget.ViewPager2

class AlphaValuedPageTransformer : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {

        val alpha = 1f + if (position >= 0) -position else position
        page.alpha = alpha
        page.translationX = page.width * (1 - position) - page.width
        page.isClickable = page.alpha == 1f
        page.visibility = if (page.alpha > 0f) View.VISIBLE else View.GONE
    }

}
