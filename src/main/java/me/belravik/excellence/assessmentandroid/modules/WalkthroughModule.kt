/*
 * Registers Koin factory definitions for the walkthrough screen's paging and animation helpers, so
 * each injection gets a new instance rather than a shared one.
 */
package me.belravik.excellence.assessmentandroid.modules

import android.animation.AnimatorSet
import android.content.Context
import android.view.LayoutInflater
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import me.belravik.excellence.assessmentandroid.core.ui.AlphaPageTransformer
import me.belravik.excellence.assessmentandroid.core.ui.TabLayoutMediator
import org.koin.dsl.module

val walkthroughModule = module {
    factory { AlphaPageTransformer() }
    // Callers must supply the tab layout and then the pager as injection parameters, because the
    // destructured order is fixed.
    factory { (tabLayout: TabLayout, viewPager2: ViewPager2) ->
        TabLayoutMediator(
            tabLayout,
            viewPager2,
        )
    }
    factory { AnimatorSet() }
    factory { DecelerateInterpolator() }
    factory { AccelerateInterpolator() }
    // The inflater is built from whichever Context the Koin graph provides.
    factory { LayoutInflater.from(get<Context>()) }
}
