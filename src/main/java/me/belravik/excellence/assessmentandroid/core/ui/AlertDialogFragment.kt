/*
 * Builds an alert dialog. The title, message and cancelable flag travel in the fragment arguments,
 * while button handlers and labels sit in plain fields set by the doOn methods. onCreateDialog
 * reads those fields, so the handlers must be set before the dialog is created. onCreateDialog
 * marks the window not focusable. show then copies the activity's system UI visibility onto the
 * dialog and clears that flag again. onDismiss forwards to an optional listener, which
 * dismissSilently removes before dismissing.
 */
package me.belravik.excellence.assessmentandroid.core.ui

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.WindowManager
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

class AlertDialogFragment: DialogFragment() {

    private val title: String?      by lazy { arguments?.getString(TITLE) }
    private val message: String?    by lazy { arguments?.getString(MESSAGE) }
    /**
     * Falls back to false when no arguments are set, unlike the true default in newInstance.
     */
    private val cancelable: Boolean by lazy { arguments?.getBoolean(CANCELABLE) ?: false }

    private var onPositiveClick: DialogInterface.OnClickListener? = null
    private var onNegativeClick: DialogInterface.OnClickListener? = null
    private var onNeutralClick: DialogInterface.OnClickListener? = null
    private var onDismissListener: DialogInterface.OnDismissListener? = null

    private var positiveButtonStringRes: Int = android.R.string.ok
    private var neutralButtonStringRes: Int = android.R.string.no
    private var negativeButtonStringRes: Int = android.R.string.cancel



    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialogBuilder = AlertDialog.Builder(requireContext())

        dialogBuilder.setTitle(title)
        dialogBuilder.setMessage(message)

        // A button is added only if its doOn method was called; otherwise that button is left out.
        onPositiveClick?.let { dialogBuilder.setPositiveButton(positiveButtonStringRes, it) }

        onNegativeClick?.let { dialogBuilder.setNegativeButton(negativeButtonStringRes, it) }

        onNeutralClick?.let { dialogBuilder.setNeutralButton(neutralButtonStringRes, it) }

        // One flag drives both back-button cancelling (isCancelable) and tapping outside the
        // dialog.
        isCancelable = cancelable
        val dialog = dialogBuilder.create()
        dialog.setCanceledOnTouchOutside(cancelable)
        // The window is created without focus, and show clears this flag after copying the
        // activity's system UI visibility.
        dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        return dialog
    }




    /***
     * Shows the dialog, copies the host activity's systemUiVisibility to the dialog window
     * and clears the WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE flag set in onCreateDialog.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        
        // Runs the commit from super.show right away, so dialog and its window exist for the lines
        // below; without it they would be null and skipped.
        manager.executePendingTransactions()
        dialog?.window?.decorView?.systemUiVisibility = (context as Activity).window.decorView.systemUiVisibility
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)

    }



    /**
     * Adds a positive button with a no-op handler, so the button only closes the dialog.
     */
    fun dismissOnPositiveClick() {
        doOnPositiveClick {}
    }


    /**
     * A later call replaces the handler and label from an earlier one.
     */
    fun doOnPositiveClick(
        @StringRes
        buttonStringRes: Int = android.R.string.ok,
        block: () -> Unit
    ) {
        onPositiveClick = DialogInterface.OnClickListener { _, _ ->
            block()
        }

        positiveButtonStringRes = buttonStringRes
    }




    /**
     * A later call replaces the neutral handler and label from an earlier one.
     */
    fun doOnNeutralClick(
        @StringRes
        buttonStringRes: Int = android.R.string.no,
        block: () -> Unit
    ) {
        onNeutralClick = DialogInterface.OnClickListener { _, _ ->
            block()
        }
        this.neutralButtonStringRes = buttonStringRes
    }


    /**
     * A later call replaces the negative handler and label from an earlier one.
     */
    fun doOnNegativeClick(
        @StringRes
        buttonStringRes: Int = android.R.string.cancel,
        block: () -> Unit
    ) {
        onNegativeClick = DialogInterface.OnClickListener { _, _ ->
            block()
        }
        this.negativeButtonStringRes = buttonStringRes
    }




    /**
     * Stored here and run from onDismiss, after the fragment's own dismiss handling.
     */
    fun doOnDismiss(block: () -> Unit) {
        onDismissListener = DialogInterface.OnDismissListener { block() }
    }



    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.onDismiss(dialog)
    }



    /**
     * The listener is cleared first, so onDismiss finds null and runs no callback;
     * dismissAllowingStateLoss lets this run even after state is saved.
     */
    fun dismissSilently() {
        onDismissListener = null
        dismissAllowingStateLoss()
    }



    companion object {
        private const val TITLE = "title"
        private const val MESSAGE = "message"
        private const val CANCELABLE = "cancelable"

        fun newInstance(
            message: String,
            title: String? = null,
            cancelable: Boolean = true
        ): AlertDialogFragment {

            return AlertDialogFragment().apply {

                // Only these arguments are restored with the fragment; the handler fields are not
                // part of them.
                arguments = bundleOf(
                    TITLE to title,
                    MESSAGE to message,
                    CANCELABLE to cancelable
                )


            }
        }

    }
}
