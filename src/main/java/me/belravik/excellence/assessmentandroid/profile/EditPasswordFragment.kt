/*
 * Binds EditPasswordViewModel, this fragment and the host's back handler into the data-binding
 * layout. An update click opens an input dialog, and its positive button passes both password
 * fields plus the dialog's input to changePassword. The fragment watches the view model's state
 * only to show an indefinite snackbar once an update succeeds. The dialog is closed on pause, and
 * any snackbar still showing is dismissed before the next attempt.
 */
package me.belravik.excellence.assessmentandroid.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.google.android.material.snackbar.Snackbar
import me.belravik.excellence.assessmentandroid.R
import me.belravik.excellence.assessmentandroid.core.BackButtonHandler
import me.belravik.excellence.assessmentandroid.core.data.LoadingState
import me.belravik.excellence.assessmentandroid.core.ext.getColor
import me.belravik.excellence.assessmentandroid.core.ext.getStringText
import me.belravik.excellence.assessmentandroid.core.ext.inputDialog
import me.belravik.excellence.assessmentandroid.core.ui.InputDialogFragment
import me.belravik.excellence.assessmentandroid.databinding.FragmentEditPasswordBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.KoinComponent

class EditPasswordFragment : Fragment(), KoinComponent {

    internal val viewModel: EditPasswordViewModel by viewModel()

    /**
     * All non-successful states are ignored here.
     */
    private val successObserver = Observer<LoadingState<*>> {
        if (it.successful) onUserUpdated()
    }
    /**
     * Kept so the positive-click callback can read the typed input and onPause can close the
     * dialog.
     */
    private var inputDialog: InputDialogFragment? = null
    /**
     * Kept so the next update click can dismiss the previous success message.
     */
    private var snackbar: Snackbar? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentEditPasswordBinding.inflate(
            inflater, container, false)
        binding.viewModel = viewModel
        binding.fragment = this
        // Null when the host activity does not implement BackButtonHandler.
        binding.backButtonHandler = context as? BackButtonHandler
        // Ties the binding's LiveData observation to the view, not to the fragment, so it stops
        // when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Using the view lifecycle means a recreated view does not add a second observer on top of
        // the first.
        viewModel.state.observe(viewLifecycleOwner, successObserver)
    }

    override fun onPause() {
        super.onPause()
        inputDialog?.dismissSilently()
    }

    fun onUpdateClick(password: EditText, passwordConfirmation: EditText) {
        snackbar?.dismiss()
        // Each click replaces the stored dialog reference.
        inputDialog = inputDialog(getString(R.string.profile_password_confirmation_hint), R.drawable.header_password_confirmation) {
            doOnPositiveClick(
                R.string.continue_word, {
                    // inputString is read when the button is clicked, so it holds whatever was
                    // typed at that moment.
                    viewModel.changePassword(
                        password.getStringText(),
                        passwordConfirmation.getStringText(),
                        inputDialog?.inputString)
                }
            )
            dismissOnNegativeClick()
        }
    }

    private fun onUserUpdated() {
        // view!! relies on the observer being bound to the view lifecycle, so this only runs while
        // the view exists. LENGTH_INDEFINITE keeps the message up until "x" is tapped or the next
        // update click dismisses it.
        snackbar = Snackbar.make(view!!.findViewById<CoordinatorLayout>(R.id.coordinator), R.string.profile_password_updated_message, Snackbar.LENGTH_INDEFINITE).apply {
            setAction("x") {
                dismiss()
            }
            setBackgroundTint(getColor(R.color.exam_hint_bg))
            setTextColor(getColor(R.color.white))
            show()
        }
    }
}
