/*
 * Lets the user change their account email. The update button opens a password-confirmation
 * dialog, and its continue action passes the typed email and password to the view model. The
 * fragment observes the view model's loading state while its view exists, and a successful state
 * is reported to the profile listener. When the screen opens with a success argument, an
 * indefinite snackbar confirms the update instead.
 */
package me.belravik.excellence.assessmentandroid.profile

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs

import com.google.android.material.snackbar.Snackbar

import kotlin.LazyThreadSafetyMode

import me.belravik.excellence.assessmentandroid.R
import me.belravik.excellence.assessmentandroid.core.BackButtonHandler
import me.belravik.excellence.assessmentandroid.core.data.LoadingState
import me.belravik.excellence.assessmentandroid.core.ext.getColor
import me.belravik.excellence.assessmentandroid.core.ext.inputDialog
import me.belravik.excellence.assessmentandroid.core.ext.stringText
import me.belravik.excellence.assessmentandroid.core.ui.InputDialogFragment
import me.belravik.excellence.assessmentandroid.databinding.FragmentEditEmailBinding

import org.koin.core.KoinComponent

class EditEmailFragment : Fragment(), KoinComponent {

    /**
     * Resolved from Koin on first access; the NONE mode skips locking, so this assumes access from
     * a single thread.
     */
    internal val viewModel: EditEmailViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get<EditEmailViewModel>()
    }
    private var listener: ProfileFragment.Listener? = null
    private val args: EditEmailFragmentArgs by navArgs()
    private var snackbar: Snackbar? = null

    internal var inputDialog: InputDialogFragment? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Safe cast: if the context does not implement the listener, this stays null and
        // onEmailUpdated does nothing.
        listener = context as? ProfileFragment.Listener
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return FragmentEditEmailBinding.inflate(
            inflater,
            container,
            false
        ).apply {
            viewModel = this@EditEmailFragment.viewModel
            fragment = this@EditEmailFragment
            // Unlike the listener, this is a hard cast, so a context without BackButtonHandler
            // throws here.
            backButtonHandler = context as BackButtonHandler
            lifecycleOwner = viewLifecycleOwner
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view lifecycle, so the observer is removed when the view is destroyed and
        // not duplicated after recreation.
        viewModel.state.observe(viewLifecycleOwner, successObserver)
        if (args.success)
            onSuccessState()
    }

    private val successObserver = Observer<LoadingState<*>> {
        if (it.successful)
            onEmailUpdated()
    }

    override fun onPause() {
        super.onPause()
        inputDialog?.dismissSilently()
    }

    fun onUpdateClick(email: EditText) {
        // Clears a leftover success message before a new attempt.
        snackbar?.dismiss()
        inputDialog =
            inputDialog(getString(R.string.profile_password_confirmation_hint), R.drawable.header_password_confirmation) {
                doOnPositiveClick(R.string.continue_word) {
                    // The password is read from the dialog at click time and may be null.
                    viewModel.changeEmail(email.stringText, inputDialog?.inputString)
                }
                dismissOnNegativeClick()
            }
    }

    private fun onEmailUpdated() {
        listener?.onEmailUnconfirmed(skipApproval = true)
    }

    private fun onSuccessState() {
        // Called only from onViewCreated, so view is already set when the non-null assertion runs.
        snackbar = Snackbar.make(
            view!!.findViewById<CoordinatorLayout>(R.id.coordinator),
            R.string.profile_email_updated_message,
            Snackbar.LENGTH_INDEFINITE
        ).apply {
            setAction("x") {
                this.dismiss()
            }
            setBackgroundTint(getColor(R.color.exam_hint_bg))
            setTextColor(getColor(R.color.white))
        }
        snackbar?.show()
    }
}
