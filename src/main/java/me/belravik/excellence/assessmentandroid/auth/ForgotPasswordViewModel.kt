/*
 * Runs both steps of password recovery: requesting a reset by email, and setting a new password
 * with a token. Each call runs on the IO dispatcher and validates input first. If the input is
 * invalid, it posts a field-keyed error and stops. Otherwise it posts Loading, calls the
 * repository and posts either Successful with the returned User or a generic error. The two flows
 * keep separate LiveData states, and each starts at Initial.
 */
package me.belravik.excellence.assessmentandroid.auth

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import me.belravik.excellence.assessmentandroid.R
import me.belravik.excellence.assessmentandroid.auth.entity.User
import me.belravik.excellence.assessmentandroid.auth.repository.SignInRepository
import me.belravik.excellence.assessmentandroid.core.DispatcherProvider
import me.belravik.excellence.assessmentandroid.core.data.LoadingState
import me.belravik.excellence.assessmentandroid.core.data.Result
import me.belravik.excellence.assessmentandroid.core.ext.getString
import me.belravik.excellence.assessmentandroid.core.validation.ConfirmPasswordFieldValidator
import me.belravik.excellence.assessmentandroid.core.validation.EmailFieldValidator
import me.belravik.excellence.assessmentandroid.core.validation.PasswordFieldValidator
import org.koin.core.KoinComponent
import org.koin.core.inject

class ForgotPasswordViewModel : ViewModel(), KoinComponent {
    /**
     * Through KoinComponent, each dependency is resolved lazily on first access rather than at
     * construction.
     */
    private val signInRepository by inject<SignInRepository>()
    private val dispatchers by inject<DispatcherProvider>()

    private val emailValidator by inject<EmailFieldValidator>()
    private val passwordValidator by inject<PasswordFieldValidator>()
    private val confirmPasswordValidator by inject<ConfirmPasswordFieldValidator>()

    /**
     * Starting at Initial gives observers a non-null state before any request is made.
     */
    val requestResetPasswordState: MutableLiveData<LoadingState<User>> =
        MutableLiveData(LoadingState.Initial())
    val changePasswordState: MutableLiveData<LoadingState<User>> =
        MutableLiveData(LoadingState.Initial())


    fun requestResetPassword(email: String) {
        // Work runs off the main thread, which is why every update below uses postValue rather
        // than setValue. Values posted in quick succession can be merged, so an observer may see
        // only the last one.
        viewModelScope.launch(dispatchers.io) {
            val emailError = emailValidator.errorMessage(email)

            if (emailError != null) {
                // The error is paired with the email layout id so the view can show it under that
                // field. For an invalid email, no Loading is posted and the repository is never
                // called.
                requestResetPasswordState.postValue(LoadingState.Error(R.id.email_layout to emailError))
                return@launch
            }
            requestResetPasswordState.postValue(LoadingState.Loading())
            when (val signInResult = signInRepository.requestResetPassword(email)) {
                is Result.Success -> {
                    requestResetPasswordState.postValue(LoadingState.Successful(signInResult.data))
                }
                is Result.Error -> {
                    // Details of the repository error are dropped, and only the common message is
                    // shown.
                    requestResetPasswordState.postValue(LoadingState.Error(message = getString(R.string.common_error_message)))
                }
            }
        }
    }

    fun changePassword(token: String, password: String, confirmPassword: String) {
        viewModelScope.launch(dispatchers.io) {
            // Errors are gathered for both fields before stopping, so a too-short password and a
            // mismatched confirmation produce a map with two entries, both shown at once.
            val errorMap = mutableMapOf<Int, String>()
            passwordValidator.errorMessage(password)?.let { errorMap[R.id.password_layout] = it }
            confirmPasswordValidator.errorMessage(password, confirmPassword)
                ?.let { errorMap[R.id.confirm_password_layout] = it }

            if (errorMap.isNotEmpty()) {
                // Field errors go in detailedMessages, whereas the email flow passes a single
                // pair.
                changePasswordState.postValue(LoadingState.Error(detailedMessages = errorMap))
                return@launch
            }
            changePasswordState.postValue(LoadingState.Loading())
            when (val changePasswordResult =
                signInRepository.changePassword(token, password, confirmPassword)) {
                is Result.Success -> {
                    changePasswordState.postValue(LoadingState.Successful(changePasswordResult.data))
                }
                is Result.Error -> {
                    // As with the reset request, any repository failure becomes the same generic
                    // message.
                    changePasswordState.postValue(LoadingState.Error(message = getString(R.string.common_error_message)))
                }
            }
        }
    }
}
