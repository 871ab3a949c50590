/*
 * Checks a User locally, then signs it up through the repository on the IO dispatcher, and
 * publishes each stage in state as a LoadingState. Both local validation errors and server field
 * errors become maps from layout view ids to messages, so one key space covers both sources.
 * clearDetailsMessage drops one entry from that map. Any other server failure is reduced to a
 * single message by the priority order in extractErrorState. singUp sets state.value directly, so
 * it must run on the main thread, while the coroutine uses postValue.
 */
package me.belravik.excellence.assessmentandroid.auth

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import me.belravik.excellence.assessmentandroid.R
import me.belravik.excellence.assessmentandroid.auth.entity.AuthResult
import me.belravik.excellence.assessmentandroid.auth.entity.SignUpForm
import me.belravik.excellence.assessmentandroid.auth.entity.User
import me.belravik.excellence.assessmentandroid.auth.repository.SignUpRepository
import me.belravik.excellence.assessmentandroid.core.DispatcherProvider
import me.belravik.excellence.assessmentandroid.core.data.ApiServiceException
import me.belravik.excellence.assessmentandroid.core.data.LoadingState
import me.belravik.excellence.assessmentandroid.core.data.PropertyError
import me.belravik.excellence.assessmentandroid.core.data.Result
import me.belravik.excellence.assessmentandroid.core.ext.getString
import org.koin.core.KoinComponent
import org.koin.core.inject

class SignUpViewModel(
    private val signUpRepository: SignUpRepository
) : ViewModel(), KoinComponent {

    /**
     * Resolved lazily from Koin on first use, so a test module can provide other dispatchers.
     */
    private val dispatchers by inject<DispatcherProvider>()

    val state = MutableLiveData<LoadingState<AuthResult>>(LoadingState.Initial())

    fun singUp(user: User) {
        // takeIf turns an empty map into null, so only a non-empty map stops the request.
        val validationErrorMessages = validate(user).takeIf { it.isNotEmpty() }
        if (validationErrorMessages != null) {
            state.value = LoadingState.Error(detailedMessages = validationErrorMessages)
            return
        }

        // Loading is set synchronously before the launch, so observers see it before any result.
        state.value = LoadingState.Loading()
        // The repository call runs on dispatchers.io, so the branches below must use postValue
        // rather than setting value.
        viewModelScope.launch(dispatchers.io) {
            when (val result = signUpRepository.signUp(user)) {
                is Result.Error -> {
                    state.postValue(extractErrorState(result))
                }
                is Result.Success -> {
                    state.postValue(LoadingState.Successful(result.data))
                }
            }
        }
    }

    /**
     * The first matching case wins: an ApiServiceException with a resource id (-1 means none),
     * then any other cause's message, then non-empty property errors, then errorMessage, then
     * errorMessageResId, then a generic string. For example, a cause plus property errors yields
     * only the cause's message.
     */
    private fun extractErrorState(result: Result.Error): LoadingState.Error<AuthResult> {
        val cause = result.cause
        val properties = result.propertyErrors
        return when {
            cause is ApiServiceException && cause.errorResStr != -1 -> LoadingState.Error(
                message = getString(cause.errorResStr)
            )
            cause != null -> LoadingState.Error(message = cause.message)
            properties != null && properties.isNotEmpty() -> extractErrorPropertiesState(properties)
            result.errorMessage != null -> LoadingState.Error(message = result.errorMessage)
            result.errorMessageResId != -1 -> LoadingState.Error(
                message = getString(result.errorMessageResId)
            )
            else -> LoadingState.Error(
                message = getString(R.string.common_error_message)
            )
        }
    }

    /**
     * Each known API field name maps to its form layout id. An unknown name becomes the general
     * message, and the last one wins, so [email "taken", foo "x", bar "y"] gives {email_layout:
     * "taken"} and "y". A repeated field overwrites its earlier message, and LinkedHashMap keeps
     * the server's order.
     */
    private fun extractErrorPropertiesState(properties: List<PropertyError>): LoadingState.Error<AuthResult> {
        var generalMessage: String? = null
        val detailedMessages = LinkedHashMap<Int, String>()
        for (property in properties) {
            when (property.property) {
                "first_name" -> {
                    detailedMessages[R.id.first_name_layout] = property.message
                }
                "last_name" -> {
                    detailedMessages[R.id.last_name_layout] = property.message
                }
                "username" -> {
                    detailedMessages[R.id.user_name_layout] = property.message
                }
                "email" -> {
                    detailedMessages[R.id.email_layout] = property.message
                }
                "password" -> {
                    detailedMessages[R.id.password_layout] = property.message
                }
                "password_confirmation" -> {
                    detailedMessages[R.id.confirm_password_layout] = property.message
                }
                else -> {
                    generalMessage = property.message
                }
            }
        }
        return LoadingState.Error(generalMessage, null, detailedMessages)
    }

    fun clearDetailsMessage(key: Int) {
        // Assigns a new state only when removing the key actually changes it, which avoids a
        // redundant LiveData emission and rebinding.
        val newState = state.value?.withoutDetailedMessage(key)
        if (newState != null && state.value != newState) {
            state.value = newState
        }
    }

    /**
     * Uses the same layout ids as extractErrorPropertiesState, so the form and clearDetailsMessage
     * treat local and server field errors alike.
     */
    private fun validate(user: User): Map<Int, String> {
        return SignUpForm(user).generateDetailedErrorMessages(
            R.id.first_name_layout,
            R.id.last_name_layout,
            R.id.user_name_layout,
            R.id.email_layout,
            R.id.password_layout,
            R.id.confirm_password_layout,
        )
    }
}
