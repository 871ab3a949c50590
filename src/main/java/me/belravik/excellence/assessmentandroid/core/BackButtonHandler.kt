/*
 * Lets components register or remove back-press listeners and trigger a back press from code.
 */
package me.belravik.excellence.assessmentandroid.core

interface BackButtonHandler {

    fun addBackPressListener(listener: Listener): Boolean

    fun removeBackPressListener(listener: Listener): Boolean

    fun forceBackPress()

    interface Listener {
        fun onBackButtonPress(): Boolean
    }
}
