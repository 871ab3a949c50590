/*
 * Shows the email confirmation screen as a data-bound layout whose view model is built from the
 * navigation argument `data`. The host context receives the edit, resend and confirmed callbacks
 * through `Listener` and routes back presses through `BackButtonHandler`. The fragment takes part
 * in back handling only between `onStart` and `onStop`.
 */
package me.belravik.excellence.assessmentandroid.email

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import me.belravik.excellence.assessmentandroid.auth.entity.User
import me.belravik.excellence.assessmentandroid.core.BackButtonHandler
import me.belravik.excellence.assessmentandroid.databinding.FragmentEmailConfirmationBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class EmailConfirmationFragment : Fragment(), BackButtonHandler.Listener {

    private val args: EmailConfirmationFragmentArgs by navArgs()
    /**
     * Koin creates the view model lazily with `args.data` as its constructor argument, so the
     * first access in `onCreateView` needs the navigation arguments to be present.
     */
    private val viewModel: EmailConfirmationViewModel by viewModel { parametersOf(args.data) }

    private var backButtonHandler: BackButtonHandler? = null
    var listener : Listener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // These are safe casts, so a host that lacks either interface leaves the field null and
        // the matching calls do nothing.
        listener = (context as? Listener)
        backButtonHandler = (context as? BackButtonHandler)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentEmailConfirmationBinding.inflate(inflater, container, false)
        binding.fragment = this
        binding.viewModel = viewModel
        binding.lifecycleOwner = this@EmailConfirmationFragment
        return binding.root
    }

    /**
     * Resending goes through the same host callback as editing, with `resend` set to true.
     */
    fun onResendCode(user: User) = listener?.onEditEmail(user, true)

    fun onEditEmail(user: User) = listener?.onEditEmail(user)

    override fun onStart() {
        super.onStart()
        backButtonHandler?.addBackPressListener(this)
    }

    override fun onStop() {
        super.onStop()
        // The listener is removed on stop so a fragment that is not visible cannot consume back
        // presses.
        backButtonHandler?.removeBackPressListener(this)
    }

    override fun onBackButtonPress(): Boolean {
        val data = viewModel.state.value?.data
        // The press is consumed only when state data exists and the user is not signed in; the
        // host is then told the confirmation ended unconfirmed. Returning false leaves the press
        // unhandled.
        return if (data != null && !data.userSignedIn) {
            listener?.onEmailConfirmed(false)
            true
        } else false
    }

    interface Listener {
        fun onEditEmail(user: User, resend: Boolean = false)

        fun onEmailConfirmed(userSignedIn: Boolean)
    }
}
