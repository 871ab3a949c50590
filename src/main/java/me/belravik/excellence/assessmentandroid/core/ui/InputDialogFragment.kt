/*
 * Shows an alert dialog with a single text field. The field's hint, an optional header image and
 * the title come from fragment arguments. A button appears only if its callback was registered
 * before the dialog is built. Callers create the fragment with newInstance, register callbacks
 * through the doOn methods and then call show. onCreateDialog reads the registered listeners once,
 * so listeners set afterwards add no buttons. The typed text and the error are reached through the
 * binding, which stays null until the dialog has been created.
 */
package me.belravik.excellence.assessmentandroid.core.ui

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import me.belravik.excellence.assessmentandroid.core.ext.getStringText
import me.belravik.excellence.assessmentandroid.core.ext.showKeyboard
import me.belravik.excellence.assessmentandroid.databinding.DialogInputBinding

class InputDialogFragment : DialogFragment() {

    companion object {

        private const val TITLE = "title"
        private const val HEADER = "header"
        private const val MESSAGE = "message"

        /**
         * Creates a new instance of [InputDialogFragment].
         */
        fun newInstance(
            message: String,
            @DrawableRes header: Int = 0,
            title: String? = null
        ): InputDialogFragment {
            // The values are stored in the arguments bundle, which the framework restores when it
            // recreates the fragment; the listener fields below are not restored this way.
            return InputDialogFragment().apply {
                arguments = bundleOf(
                    TITLE to title,
                    HEADER to header,
                    MESSAGE to message
                )
            }
        }
    }

    private val title by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString(TITLE)
    }

    private val inputHint by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString(MESSAGE)
    }

    private val header by lazy(LazyThreadSafetyMode.NONE) {
        // A value of 0 means no header image, and it is also the result when the arguments or the
        // key are missing.
        arguments?.getInt(HEADER) ?: 0
    }

    private var onPositiveClick: DialogInterface.OnClickListener? = null
    private var onNegativeClick: DialogInterface.OnClickListener? = null
    private var onNeutralClick: DialogInterface.OnClickListener? = null
    private var onDismissListener: DialogInterface.OnDismissListener? = null

    private var positiveButtonStringRes: Int = android.R.string.ok
    private var neutralButtonStringRes: Int = android.R.string.no
    private var negativeButtonStringRes: Int = android.R.string.cancel
    /**
     * This field is set in onCreateDialog, so the two members below read an empty string or null,
     * and ignore writes, until the dialog exists.
     */
    private var binding : DialogInputBinding? = null

    val inputString get() = binding?.input?.getStringText() ?: ""

    var errorMessage: CharSequence?
        get() = binding?.inputLayout?.error
        set(value) {
            binding?.inputLayout?.error = value

        }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = with(AlertDialog.Builder(requireContext())) {
            setTitle(title)

            // The content view is passed only as the parent for layout parameters; with
            // attachToParent false, the inflated view is not added to it.
            val group = requireActivity().findViewById<ViewGroup>(android.R.id.content)
            binding = DialogInputBinding.inflate(LayoutInflater.from(requireContext()), group, false)

            // With no drawable, the header view is hidden so that it takes up no space above the
            // field.
            if (header != 0) {
                binding?.header?.setImageResource(header)
            } else {
                binding?.header?.isVisible = false
            }

            binding?.inputLayout?.hint = inputHint

            setView(binding?.root)

            // Each button is added only when its listener exists, and it uses the text resource
            // stored together with that listener.
            onPositiveClick?.let { onClickListener ->
                setPositiveButton(positiveButtonStringRes, onClickListener)
            }
            onNegativeClick?.let { onClickListener ->
                setNegativeButton(negativeButtonStringRes, onClickListener)
            }
            onNeutralClick?.let { onClickListener ->
                setNeutralButton(neutralButtonStringRes, onClickListener)
            }

            create()
        }


        // The IME Done action acts like a tap on the positive button. Returning false for any
        // other action leaves it to the default handling.
        binding?.input?.setOnEditorActionListener { _, actionId, _ ->
            val donePressed = actionId == EditorInfo.IME_ACTION_DONE
            if (donePressed) {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).callOnClick()
            }
            donePressed
        }

        return dialog
    }

    /**
     * The listener runs after the framework's own dismiss handling; dismissSilently clears it
     * beforehand to skip it.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.onDismiss(dialog)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        // Running the commit at once makes onCreateDialog run now, so the dialog and binding used
        // below exist; without it, both lines below would find null and do nothing.
        manager.executePendingTransactions()
        // preserve system ui flags
        dialog?.window?.decorView?.systemUiVisibility =
            (context as Activity).window.decorView.systemUiVisibility
        binding?.input?.showKeyboard()
    }

    /**
     * Shows the positive button, which only dismisses the dialog.
     */
    fun dismissOnPositiveClick() {
        // An empty block still registers a listener, so the button is shown, and AlertDialog
        // buttons dismiss the dialog after their listener runs.
        doOnPositiveClick { }
    }

    /**
     * Shows the negative button, which only dismisses the dialog.
     */
    fun dismissOnNegativeClick() {
        doOnNegativeClick { }
    }

    /**
     * @param buttonStringRes R.string strings for the text of the positive button.
     * @param block callback, which will be triggered
     * after clicking on the positive button.
     */
    fun doOnPositiveClick(
        @StringRes buttonStringRes: Int = android.R.string.ok,
        block: () -> Unit
    ) {
        // The listener ignores its dialog and button arguments and simply runs the block.
        onPositiveClick = DialogInterface.OnClickListener { _, _ -> block.invoke() }
        positiveButtonStringRes = buttonStringRes
    }

    /**
     * @param buttonStringRes R.string strings for the text of the neutral button.
     * @param block callback, which will be triggered
     * after clicking on the neutral button.
     */
    fun doOnNeutralClick(
        @StringRes buttonStringRes: Int = android.R.string.no,
        block: () -> Unit
    ) {
        onNeutralClick = DialogInterface.OnClickListener { _, _ -> block.invoke() }
        neutralButtonStringRes = buttonStringRes
    }

    /**
     * @param buttonStringRes R.string strings for the text of the negative button.
     * @param block callback, which will be triggered
     * after clicking on the negative button.
     */
    fun doOnNegativeClick(
        @StringRes buttonStringRes: Int = android.R.string.cancel,
        block: () -> Unit
    ) {
        onNegativeClick = DialogInterface.OnClickListener { _, _ -> block.invoke() }
        negativeButtonStringRes = buttonStringRes
    }

    /**
     * The block runs on every dismissal, whether it comes from a button, a cancel or dismiss().
     */
    fun doOnDismiss(block: () -> Unit) {
        onDismissListener = DialogInterface.OnDismissListener { block.invoke() }
    }

    /**
     * The listener is cleared first so that this dismissal does not run it; the state-loss variant
     * still works after the host has saved its state.
     */
    fun dismissSilently() {
        onDismissListener = null
        dismissAllowingStateLoss()
    }
}
