/*
 * Shows the sign-up form, builds a User from its fields and passes it to SignUpViewModel, then
 * reacts to the LoadingState the view model publishes. Each state that has not been consumed goes
 * to onNewState, which either completes sign-up or shows an alert, and then marks the state
 * consumed. On success it logs an analytics event, stores the token, resets joinInstitutionShown
 * and navigates to email confirmation with skipApproval set. The binding receives both this
 * fragment and the view model, and attemptSignUp and navigateUp are the public entry points.
 */
package me.belravik.excellence.assessmentandroid.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import java.util.Locale
import kotlinx.android.synthetic.main.fragment_sign_up.*
import me.belravik.excellence.assessmentandroid.NavGraphDirections
import me.belravik.excellence.assessmentandroid.auth.entity.AuthResult
import me.belravik.excellence.assessmentandroid.auth.entity.User
import me.belravik.excellence.assessmentandroid.core.constans.Constants
import me.belravik.excellence.assessmentandroid.core.data.LoadingState
import me.belravik.excellence.assessmentandroid.core.ext.alert
import me.belravik.excellence.assessmentandroid.core.ext.getStringText
import me.belravik.excellence.assessmentandroid.core.storage.PreferencesHelper
import me.belravik.excellence.assessmentandroid.databinding.FragmentSignUpBinding
import me.belravik.excellence.assessmentandroid.email.entity.EmailApprovalViewData
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.KoinComponent
import org.koin.core.context.KoinContextHandler

class SignUpFragment : Fragment(), KoinComponent {

    private val viewModel: SignUpViewModel by viewModel()

    /**
     * LiveData resends its last value to a new view, for example on returning from email
     * confirmation, so an already handled state is skipped.
     */
    private val observer = Observer<LoadingState<AuthResult>> {
        if (it.consumed) return@Observer
        onNewState(it)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentSignUpBinding.inflate(inflater, container, false).apply {
        // Binding LiveData to viewLifecycleOwner stops updates when the view is destroyed, even if
        // the fragment stays on the back stack.
        fragment = this@SignUpFragment
        viewModel = this@SignUpFragment.viewModel
        lifecycleOwner = viewLifecycleOwner
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with the view's lifecycle removes the observer along with the view, so a
        // recreated view does not add a second active observer.
        viewModel.state.observe(viewLifecycleOwner, observer)
    }

    private fun onNewState(newState: LoadingState<AuthResult>) {
        when {
            // A Successful state without data, or an Error that has only detailed field messages,
            // such as a local validation failure, shows nothing here.
            newState.successful && newState.data != null -> onSignUp(newState.data!!)
            newState.failed && newState.errorMessage != null -> alert(newState.errorMessage!!)
        }
        // Every state is consumed, including Initial and Loading, so none of them is handled again
        // when it is redelivered.
        newState.consume()
    }

    private fun onSignUp(authResult: AuthResult) {
        Firebase.analytics.logEvent(
            Constants.AnalyticsEvent.SIGN_UP.key,
            ParametersBuilder().bundle
        )
        // PreferencesHelper is looked up in the global Koin context at the moment of success
        // rather than injected into the fragment.
        KoinContextHandler.get().get<PreferencesHelper>().apply {
            saveToken(authResult.success)
            joinInstitutionShown = false
        }
        findNavController().navigate(
            NavGraphDirections
                .actionGlobalToEmailConfirmation(EmailApprovalViewData(authResult.user))
                .apply {
                    // Set on the generated directions object before navigating, so the destination
                    // receives it as an argument.
                    skipApproval = true
                }
        )
    }

    fun attemptSignUp() {
        viewModel.singUp(createUserFromForm())
    }

    /**
     * The values are passed by position, so any change to User's parameter order has to be made
     * here as well.
     */
    private fun createUserFromForm() = User(
        null,
        user_name.getStringText(),
        first_name.getStringText(),
        last_name.getStringText(),
        password.getStringText(),
        confirm_password.getStringText(),
        Locale.getDefault().language ?: "en",
        "USD",
        email.getStringText()
    )

    fun navigateUp(): Boolean = findNavController().navigateUp()
}
