/*
 * Builds, configures and shows alert and input dialogs from fragments and activities. Resource-id
 * overloads resolve their strings and delegate to the String overloads. Those pass the fragment's
 * child manager or the activity's support manager to one private builder. Each helper runs the
 * caller's block before showing the dialog, then returns it, or returns null and shows nothing
 * when the message or hint is null.
 */
package me.belravik.excellence.assessmentandroid.core.ext

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import me.belravik.excellence.assessmentandroid.core.ui.AlertDialogFragment
import me.belravik.excellence.assessmentandroid.core.ui.InputDialogFragment

fun Fragment.inputDialog(hintMessage: String?,
                         @StringRes header: Int = 0,
                         title: String? = null,
                         block: InputDialogFragment.() -> Unit = {}): InputDialogFragment? {
    // A null hint skips the dialog, so callers can pass an optional text straight in.
    return if (hintMessage != null) {
        val dialog = InputDialogFragment.newInstance(hintMessage, header, title)
        // The block runs before show, so its settings are in place when the dialog is added.
        block(dialog)
        // The child manager ties the dialog to this fragment rather than to its activity.
        dialog.show(childFragmentManager, null)
        dialog
    } else {
        null
    }
}

fun Fragment.alert(@StringRes messageRes: Int,
                   @StringRes titleRes: Int? = null,
                   cancelable: Boolean = true,
                   block: AlertDialogFragment.() -> Unit = {}): AlertDialogFragment? {
    // A null titleRes leaves the title null instead of resolving a string.
    return alert(getString(messageRes), titleRes?.let { getString(it) }, cancelable, block)
}

fun Fragment.alert(message: String?,
                   title: String? = null,
                   cancelable: Boolean = true,
                   block: AlertDialogFragment.() -> Unit = {}): AlertDialogFragment? {
    return alert(childFragmentManager, message, title, cancelable, block)
}

fun FragmentActivity.alert(@StringRes messageRes: Int,
                           @StringRes titleRes: Int? = null,
                           cancelable: Boolean = true,
                           block: AlertDialogFragment.() -> Unit = {}): AlertDialogFragment? {
    return alert(getString(messageRes), titleRes?.let { getString(it) }, cancelable, block)
}

/**
 * Unlike the fragment overload, this one takes a non-null message, so it never returns null in
 * practice.
 */
fun FragmentActivity.alert(message: String,
                           title: String? = null,
                           cancelable: Boolean = true,
                           block: AlertDialogFragment.() -> Unit = {}): AlertDialogFragment? {
    return alert(supportFragmentManager, message, title, cancelable, block)
}

private fun alert(
    manager: FragmentManager,
    message: String?,
    title: String? = null,
    cancelable: Boolean = true,
    block: AlertDialogFragment.() -> Unit = {}): AlertDialogFragment? {
        return if (message != null) {
            val alertDialog = AlertDialogFragment.newInstance(message, title, cancelable)
            // A cancelable alert gets an empty positive-click handler by default; the block runs
            // afterwards and may set its own.
            if (cancelable) {
                alertDialog.doOnPositiveClick {  }
            }
            block(alertDialog)
            alertDialog.show(manager, null)
            alertDialog
        } else {
            null
        }
}
