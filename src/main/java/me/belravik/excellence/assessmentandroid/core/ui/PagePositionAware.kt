/*
 * Decides which ViewPager2 page counts as visible by combining adapter bind notifications with the
 * pager's page-selected events. A position is handled once it is both bound and selected, in
 * either order: onBound checks the pager's current item, and the callback checks the bound set.
 * onAttachedToRecyclerView must run first, because until then isSelected is false and no page is
 * ever handled.
 */
package me.belravik.excellence.assessmentandroid.core.ui

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import java.lang.ref.WeakReference

class PagePositionAware {
    /**
     * The reference is weak so that this helper does not keep the pager alive.
     */
    private var pagerRef: WeakReference<ViewPager2>? = null
    private var onPageUnbound: (Int) -> Unit = { }
    private var onPageBound: (Int) -> Unit = {}
    private val boundPositions = mutableSetOf<Int>()
    /**
     * This set holds the positions already reported through onPageBound.
     */
    private val handledPositions = mutableSetOf<Int>()
    fun doOnPageGoOut(block: (Int) -> Unit) {
        onPageUnbound = block
    }

    fun doOnPageVisibleToUser(block: (Int) -> Unit) {
        onPageBound = block
    }

    fun onBound(position: Int) {
        boundPositions += position

        if (isSelected(position)) {
            handlePosition(position)
        }
    }

    fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // Move the shared page callback to the pager hosting this RecyclerView
        (recyclerView.parent as? ViewPager2)?.let { pager ->
            pagerRef?.get()?.unregisterOnPageChangeCallback(pageChangeCallback)
            pagerRef = WeakReference(pager).also {
                pager.registerOnPageChangeCallback(pageChangeCallback)
            }
        }
    }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            if (isBound(position)) {
                handlePosition(position)
            }
        }
    }

    /**
     * The early return stops onPageBound from firing twice for the same page, for example when a
     * bind and a selection both arrive.
     */
    private fun handlePosition(position: Int) {
        if (isVisible(position)) {
            return
        }

        // Every other page still marked visible is released, also when the pager jumps over
        // several pages.
        handledPositions.filter { it != position }.forEach(::unbound)

        onPageBound(position)

        handledPositions += position
    }

    private fun isBound(position: Int): Boolean {
        return position in boundPositions
    }

    fun isVisible(position: Int): Boolean {
        return position in handledPositions
    }

    private fun isSelected(position: Int): Boolean {
        return pagerRef?.get()?.let { pager ->
            pager.currentItem == position
        } ?: false
    }

    private fun unbound(position: Int) {
        // Removing the position from the bound set as well means a released page must be bound
        // again before it can be reported as visible.
        boundPositions -= position
        handledPositions -= position
        onPageUnbound(position)
    }


}
