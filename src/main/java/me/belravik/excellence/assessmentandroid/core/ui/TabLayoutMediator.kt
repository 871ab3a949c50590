package me.belravik.excellence.assessmentandroid.core.ui

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout

/**
 * Links a TabLayout to a ViewPager2: one plain tab per adapter item, the selected tab follows the
 * current page and a tapped tab opens its page. The pager needs its adapter before attach.
 */
class TabLayoutMediator(
    private val tabLayout: TabLayout,
    private val viewPager: ViewPager2
) {

    fun attach() {
        com.google.android.material.tabs.TabLayoutMediator(tabLayout, viewPager) { _, _ -> }.attach()
        // The material mediator selects pages through an OnTabSelectedListener, which
        // setupWith removes with clearOnTabSelectedListeners; a click listener on each tab view
        // keeps tab taps working.
        for (position in 0 until tabLayout.tabCount) {
            tabLayout.getTabAt(position)?.view?.setOnClickListener { viewPager.currentItem = position }
        }
    }
}
