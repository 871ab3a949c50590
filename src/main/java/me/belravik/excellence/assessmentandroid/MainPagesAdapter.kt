/*
 * Supplies ViewPager2 pages from a bottom navigation Menu. The page count equals the number of
 * menu items, and each position maps through its item's id to a new fragment instance, so the page
 * order follows the menu order.
 */
package me.belravik.excellence.assessmentandroid

import android.view.Menu

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import me.belravik.excellence.assessmentandroid.exam_session.ExamSessionsFragment
import me.belravik.excellence.assessmentandroid.product.ProductListFragment
import me.belravik.excellence.assessmentandroid.profile.ProfileFragment

class MainPagesAdapter(
    private val navMenu: Menu,
    parent: Fragment,
) : FragmentStateAdapter(parent) {

    override fun getItemCount() = navMenu.size()

    override fun createFragment(position: Int): Fragment {
        val item = navMenu.getItem(position)
        // Any menu id without a branch here throws, so each new menu item needs a matching case.
        return when (item.itemId) {
            R.id.assessment_content_fragment -> ExamSessionsFragment()
            R.id.product_list_fragment -> ProductListFragment()
            R.id.profile_fragment -> ProfileFragment()
            else -> throw Exception("Please, specify new fragment in MainPagesAdapter.kt")
        }
    }
}
