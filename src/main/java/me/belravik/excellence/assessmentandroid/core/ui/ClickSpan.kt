/*
 * Text span that runs the given handler on tap and keeps the default link drawing, minus the
 * underline.
 */
package me.belravik.excellence.assessmentandroid.core.ui

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class ClickSpan(
    private val handler: () -> Unit,
): ClickableSpan() {

    override fun onClick(widget: View) {
        handler()
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
