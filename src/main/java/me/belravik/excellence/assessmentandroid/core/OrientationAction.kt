package me.belravik.excellence.assessmentandroid.core

import android.app.Activity
import android.content.pm.ActivityInfo
import androidx.annotation.IdRes
import androidx.navigation.NavDestination
import androidx.navigation.findNavController

/**
 * This class works with the NavController of a navigation host view,
 * checks the current destination to obtain the orientation of the activity
 * and restores the default orientation during navigation.
 */
class OrientationAction(
    @IdRes private val navViewId: Int,
    private val defaultOrientation: Int = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT,
    private val differentOrientation: Int = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
) {

    private var currentOrientation: Int? = null
    /**
     * -1 means no navigation action is waiting for a configuration change.
     */
    private var pendingNavigationAction: Int = -1

    /**
     * Use this method to attach the Activity to this class,
     * should be called in Activity's onCreate.
     */
    fun attach(activity: Activity, @IdRes vararg affectedFragmentIds: Int) {
        val navController = activity.findNavController(navViewId)

        // An orientation already recorded is kept, so attaching again does not recompute it from
        // the current destination.
        currentOrientation =
            currentOrientation ?: recognizeOrientation(
                navController.currentDestination,
                affectedFragmentIds
            )
        navController.addOnDestinationChangedListener { _, destination, _ ->
            restoreOrientation(activity, destination, affectedFragmentIds)
        }
    }

    /**
     * Changes to the different orientation and defers the action until the configuration changes,
     * or navigates right away when the current orientation is already the different one.
     */
    fun requestDifferentOrientationForAction(activity: Activity, @IdRes actionId: Int) {
        // The action is held until onConfigurationChanged, so the destination opens only after the
        // requested orientation has been applied.
        if (currentOrientation == null || currentOrientation != differentOrientation) {
            activity.requestedOrientation = differentOrientation
            pendingNavigationAction = actionId
        } else {
            activity.findNavController(navViewId).navigate(actionId)
        }
    }

    fun onConfigurationChanged(activity: Activity) {
        // The pending action runs once and is then cleared; without the reset, every later
        // configuration change would navigate again.
        currentOrientation = activity.requestedOrientation
        if (pendingNavigationAction != -1) {
            activity.findNavController(navViewId).navigate(pendingNavigationAction)
        }
        pendingNavigationAction = -1
    }

    private fun recognizeOrientation(
        currentDestination: NavDestination?,
        affectedFragmentIds: IntArray
    ): Int =
        if (isAffected(currentDestination, affectedFragmentIds))
            differentOrientation
        else
            defaultOrientation

    private fun restoreOrientation(
        activity: Activity,
        currentDestination: NavDestination?,
        affectedFragmentIds: IntArray
    ) {
        // Only destinations outside affectedFragmentIds get the default orientation back, so
        // affected screens keep the different one.
        if (currentOrientation == null || currentOrientation != defaultOrientation) {
            if (!isAffected(currentDestination, affectedFragmentIds)) {
                activity.requestedOrientation = defaultOrientation
            }
        }
    }

    /**
     * A null destination always counts as not affected.
     */
    private fun isAffected(
        currentDestination: NavDestination?,
        affectedFragmentIds: IntArray
    ): Boolean = currentDestination != null &&
            affectedFragmentIds.indexOf(currentDestination.id) >= 0
}
