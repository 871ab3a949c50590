/*
 * Holds the sign-in state as LiveData and drives it from validation and a repository call. singIn
 * first checks the credentials locally and publishes an Error with per-field messages if any
 * exist. Otherwise it publishes Loading, calls the repository on the io dispatcher, and posts
 * Successful or Error. clearDetailsMessage removes one field's message from the current state.
 */
package me.belravik.excellence.assessmentandroid.auth

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import me.belravik.excellence.assessmentandroid.R
import me.belravik.excellence.assessmentandroid.auth.entity.AuthResult
import me.belravik.excellence.assessmentandroid.auth.entity.UserCredentials
import me.belravik.excellence.assessmentandroid.auth.repository.SignInRepository
import me.belravik.excellence.assessmentandroid.core.DispatcherProvider
import me.belravik.excellence.assessmentandroid.core.data.ApiServiceException
import me.belravik.excellence.assessmentandroid.core.data.LoadingState
import me.belravik.excellence.assessmentandroid.core.data.Result
import me.belravik.excellence.assessmentandroid.core.ext.getString

import org.koin.core.KoinComponent
import org.koin.core.inject

internal class SignInViewModel : ViewModel(), KoinComponent {

    /**
     * Starts as Initial, so observers get a value before any sign-in attempt.
     */
    val state = MutableLiveData<LoadingState<AuthResult>>(LoadingState.Initial())

    private val repository: SignInRepository by inject()
    private val dispatchers: DispatcherProvider by inject()

    fun singIn(credentials: UserCredentials) {
        // A local validation failure is published at once, and no request is made.
        val existence = extractErrorState(credentials)
        if (existence != null) {
            state.value =existence
            return
        }

        state.value = LoadingState.Loading()
        // Inside this io coroutine the value must be posted, because setting LiveData directly is
        // allowed only on the main thread.
        viewModelScope.launch(dispatchers.io) {
            when (val result = repository.signIn(credentials)) {
                is Result.Success -> state.postValue(LoadingState.Successful(result.data))
                is Result.Error -> state.postValue(LoadingState.Error(extractErrorMessage(result)))
            }
        }
    }

    /**
     * propertyKey is a layout id such as R.id.email_username_layout; the state is reassigned only
     * when removing that message actually changed it.
     */
    fun clearDetailsMessage(propertyKey: Int) {
        state.value
                ?.withoutDetailedMessage(propertyKey)
                ?.takeIf { it != state.value }
                ?.let { state.value = it }
    }

    private fun extractErrorState(credentials: UserCredentials): LoadingState.Error<AuthResult>? {
        // Keys are the two input-layout ids; a null result means both fields passed.
        return credentials.generateDetailedMessages(R.id.email_username_layout, R.id.password_layout)?.let {
            LoadingState.Error(detailedMessages = it)
        }
    }

    // Picks the most specific message available, falling back to the generic one.
    private fun extractErrorMessage(result: Result.Error): String? =
            with(result) {
                when {
                    // -1 means no resource; an ApiServiceException with -1 falls to the next
                    // branch and yields its message, even if propertyErrors exist.
                    cause is ApiServiceException && cause.errorResStr != -1 ->
                        getString(cause.errorResStr)

                    cause != null -> cause.message

                    // Only the first property error is shown.
                    !propertyErrors.isNullOrEmpty() -> propertyErrors.first().message

                    errorMessage != null -> errorMessage

                    errorMessageResId != -1 -> getString(errorMessageResId)

                    else -> getString(R.string.common_error_message)
                }
            }

}
