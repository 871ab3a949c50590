/*
 * Forwards single-tap-up events from a GestureDetector to the given block.
 */
package me.belravik.excellence.assessmentandroid.exam

import android.view.GestureDetector
import android.view.MotionEvent

class SingleTapUpGestureListener(private val block: (MotionEvent) -> Unit) : GestureDetector.SimpleOnGestureListener() {
    override fun onSingleTapUp(event: MotionEvent): Boolean {
        block(event)
        return false
    }

    /**
     * Returning true keeps the detector tracking the gesture, so onSingleTapUp can fire.
     */
    override fun onDown(e: MotionEvent?): Boolean {
        return true
    }
}
