/*
 * Hosts the main screen: a ViewPager2 whose pages come from the bottom navigation menu and are
 * linked to the tab bar. When the view is created, it starts a background request for the devices
 * tied to the stored Firebase token and only logs the result. It then builds the pager and checks
 * a stored flag that sends the user to the last tab and the email edit screen. setupPager must run
 * before navigateToEmailChangeIfNeeded because the latter sets the pager's current item, which
 * needs the adapter attached.
 */
package me.belravik.excellence.assessmentandroid

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.bottomnavigation.BottomNavigationView

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import me.belravik.excellence.assessmentandroid.core.DispatcherProvider
import me.belravik.excellence.assessmentandroid.core.data.Result
import me.belravik.excellence.assessmentandroid.core.ext.setupWith
import me.belravik.excellence.assessmentandroid.core.notifications.entity.DevicesDataSource
import me.belravik.excellence.assessmentandroid.core.storage.PreferencesHelper
import me.belravik.excellence.assessmentandroid.databinding.FragmentMainBinding

import org.koin.android.ext.android.inject

class MainFragment : Fragment() {
    /**
     * Koin resolves these lazily, on first access, from the modules started in
     * AssessmentApplication.
     */
    private val preferences: PreferencesHelper by inject()
    private val devicesDataSource: DevicesDataSource by inject()
    private val dispatchers: DispatcherProvider by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is not kept; later code finds views by id through requireView().
        val binding = FragmentMainBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The coroutine runs in GlobalScope on the io dispatcher, so it is not cancelled with the
        // view, and its outcome is only logged.
        GlobalScope.launch(dispatchers.io) {
            when (val result = devicesDataSource.devices(preferences.firebaseToken)) {
                is Result.Success -> {
                    Log.d("MainFragment", result.toString())
                }

                is Result.Error -> {
                    Log.e("MainFragment", result.toString())
                }
            }
        }
        setupPager()
        navigateToEmailChangeIfNeeded()
    }

    private fun setupPager() {
        val pager = requireView().findViewById<ViewPager2>(R.id.pager)
        val tabs = requireView().findViewById<BottomNavigationView>(R.id.tabs)
        val menu = tabs.menu

        // The adapter takes the menu, so the page count and order follow the tab items.
        pager.adapter = MainPagesAdapter(menu, this)
        // Keep every tab page alive when switching between tabs
        pager.offscreenPageLimit = tabs.menu.size() - 1
        tabs.setupWith(pager)

        // Swiping is turned off, so the user cannot drag between pages; only code moves the pager.
        pager.isUserInputEnabled = false
    }

    private fun navigateToEmailChangeIfNeeded() {
        if (preferences.emailChangeInProgress) {
            // The flag is cleared before navigating, so recreating this view after returning does
            // not redirect again.
            preferences.emailChangeInProgress = false

            val pager = requireView().findViewById<ViewPager2>(R.id.pager)
            val tabs = requireView().findViewById<BottomNavigationView>(R.id.tabs)

            // Selects the last page; with three menu items this is index 2.
            pager.currentItem = tabs.menu.size() - 1

            findNavController().navigate(
                MainFragmentDirections.actionProfileToEditEmail(
                    true
                )
            )
        }
    }
}
