package me.belravik.excellence.assessmentandroid.core

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import kotlin.reflect.KClass

/**
 * Hides the system bars (immersive fullscreen) of the host activity while a fragment of a
 * registered type is started, and restores them when that fragment stops.
 */
class FullscreenLifecycleCallback : FragmentManager.FragmentLifecycleCallbacks() {

    private val fragmentTypes = mutableSetOf<KClass<out Fragment>>()

    fun registerFragmentType(type: KClass<out Fragment>) {
        fragmentTypes.add(type)
    }

    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
        // Set again on resume: the system clears the flags after a dialog or the keyboard.
        if (isRegistered(f)) {
            f.requireActivity().window.decorView.systemUiVisibility = FULLSCREEN_FLAGS
        }
    }

    override fun onFragmentStopped(fm: FragmentManager, f: Fragment) {
        if (isRegistered(f)) {
            f.activity?.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        }
    }

    private fun isRegistered(fragment: Fragment) =
        fragmentTypes.any { it.isInstance(fragment) }

    private companion object {
        const val FULLSCREEN_FLAGS = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN
    }
}
