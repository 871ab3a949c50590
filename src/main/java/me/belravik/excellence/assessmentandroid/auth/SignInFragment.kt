/*
 * Shows the sign-in form and passes the typed credentials to SignInViewModel. It observes the view
 * model's state, and each state is handled only once: the observer skips consumed states and
 * consumes a state before acting on it. A state that carries data saves the token, marks the user
 * as signed in, logs an analytics event, then navigates to email confirmation or the main screen.
 * Any other unconsumed state shows an alert with its error message.
 */
package me.belravik.excellence.assessmentandroid.auth

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController

import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase

import me.belravik.excellence.assessmentandroid.NavGraphDirections
import me.belravik.excellence.assessmentandroid.R
import me.belravik.excellence.assessmentandroid.auth.entity.AuthResult
import me.belravik.excellence.assessmentandroid.auth.entity.User
import me.belravik.excellence.assessmentandroid.auth.entity.UserCredentials
import me.belravik.excellence.assessmentandroid.core.constans.Constants
import me.belravik.excellence.assessmentandroid.core.data.LoadingState
import me.belravik.excellence.assessmentandroid.core.ext.alert
import me.belravik.excellence.assessmentandroid.core.ext.getStringText
import me.belravik.excellence.assessmentandroid.core.storage.PreferencesHelper
import me.belravik.excellence.assessmentandroid.databinding.FragmentSignInBinding
import me.belravik.excellence.assessmentandroid.email.entity.EmailApprovalViewData

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class SignInFragment : Fragment() {

	interface Listener {
		fun onRestorePassword()

		fun onEmailUnconfirmed(user: User?, skipApproval: Boolean)
	}

	var listener: Listener? = null

	private val viewModel: SignInViewModel by viewModel()
	private val preferences: PreferencesHelper by inject()

	override fun onAttach(context: Context) {
		super.onAttach(context)
		// The safe cast leaves listener null when the host does not implement Listener.
		listener = context as? Listener
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		return FragmentSignInBinding.inflate(inflater, container, false).also {
			it.viewModel = viewModel
			// Exposes this fragment to binding expressions so the layout can reach its public
			// methods, such as openSignUp and attemptLogin.
			it.fragment = this
			it.lifecycleOwner = viewLifecycleOwner
		}.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// LiveData hands its current value to every new observer, so a recreated view receives the
		// last state again; the consumed check in observer prevents a repeated navigation or
		// alert.
		viewModel.state.observe(viewLifecycleOwner, observer)
	}

	private val observer = Observer<LoadingState<AuthResult>> {
		if (it.consumed) return@Observer
		onNewState(it)
	}

	private fun onNewState(state: LoadingState<AuthResult>) {
		// Consuming first means a later redelivery of this same state returns early in observer.
		state.consume()

		// With no data, the Elvis branch runs and alerts with whatever errorMessage the state
		// holds.
		state.data?.let {
			onSignInSuccessful(it)
		} ?: alert(state.errorMessage)
	}

	private fun onSignInSuccessful(data: AuthResult) {
		// The success field of the result is what gets stored as the token.
		preferences.saveToken(data.success)
		preferences.onAlreadySignedIn()

		// run lets key refer to the event's own key; the empty block logs it without parameters.
		Constants.AnalyticsEvent.SIGN_IN
			.run { Firebase.analytics.logEvent(key) { } }

		// The confirmation screen receives the signed-in user wrapped in EmailApprovalViewData.
		if (data.user.emailIsUnconfirmed) {
			findNavController().navigate(
					NavGraphDirections.actionGlobalToEmailConfirmation(EmailApprovalViewData(data.user))
			)
		} else {
			findNavController().navigate(R.id.action_global_to_main)
		}
	}

	fun openSignUp() {
		findNavController().navigate(R.id.action_sign_in_fragment_to_sign_up_fragment)
	}

	/**
	 * Reads the raw field text; validation happens in the view model, which may reply with an
	 * Error state instead of a request.
	 */
	fun attemptLogin() {
		val emailText =
				requireView().findViewById<TextInputEditText>(R.id.email_username).getStringText()
		val passwordText =
				requireView().findViewById<TextInputEditText>(R.id.password).getStringText()
		viewModel.singIn(UserCredentials(emailText, passwordText))
	}

}
