/*
 * Runs the email change form. state starts as an Initial state holding the stored user.
 * changeEmail then moves it through local validation, a Loading state and a repository call on the
 * IO dispatcher, ending in Successful or Error. Each Error carries a map from view id to message,
 * so the layout can place each message beside its field or in the general error slot.
 * handleFailedResult builds that map from a server Error result.
 */
package me.belravik.excellence.assessmentandroid.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import me.belravik.excellence.assessmentandroid.R
import me.belravik.excellence.assessmentandroid.core.DispatcherProvider
import me.belravik.excellence.assessmentandroid.core.data.LoadingState
import me.belravik.excellence.assessmentandroid.core.data.Result
import me.belravik.excellence.assessmentandroid.core.ext.getString
import me.belravik.excellence.assessmentandroid.core.storage.PreferencesHelper
import me.belravik.excellence.assessmentandroid.core.validation.EmailFieldValidator
import me.belravik.excellence.assessmentandroid.profile.entity.EditEmailViewData
import me.belravik.excellence.assessmentandroid.profile.repository.ProfileRepository
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Default email Update edit fields UI Model
 */
class EditEmailViewModel : ViewModel(), KoinComponent {

    private val dispatchers: DispatcherProvider by inject()
    private val preferences: PreferencesHelper by inject()
    private val repository: ProfileRepository by inject()
    private val emailValidator: EmailFieldValidator by inject()

    val state = MutableLiveData<LoadingState<EditEmailViewData>>(
        LoadingState.Initial(
            EditEmailViewData(preferences.retrieveUser())
        )
    )

    fun changeEmail(email: String, password: String?) {
        // A null password ends the call with no state change, so the form shows neither progress
        // nor an error.
        if (password == null) return
        // nothing to do when the email is unchanged
        if (state.value?.data?.user?.email == email) return

        // The typed email goes into a copy of the current data, so every later state, including
        // errors, keeps what the user entered; with no data yet the call stops.
        val currentData =
            state.value?.data?.copy(
                email = email
            ) ?: return
        emailValidator.errorMessage(email)?.let { errorMsg ->
            state.postValue(
                LoadingState.Error(
                    null,
                    currentData,
                    mapOf(R.id.email_layout to errorMsg)
                )
            )
            return
        }
        // This is set directly rather than posted, which LiveData only allows on the main thread,
        // so progress shows before the request starts.
        state.value = LoadingState.Loading(data = currentData)

        viewModelScope.launch(dispatchers.io) {
            // Any result other than Error or Success falls through to the generic
            // common_error_message.
            when (val result =
                repository.updateEmail(
                    email,
                    password
                )) {
                is Result.Error -> handleFailedResult(
                    result,
                    currentData
                )
                is Result.Success -> state.postValue(
                    LoadingState.Successful(
                        EditEmailViewData(
                            result.data
                        )
                    )
                )
                else -> state.postValue(
                    LoadingState.Error(
                        getString(R.string.common_error_message),
                        currentData
                    )
                )
            }
        }
    }

    private fun handleFailedResult(
        result: Result.Error,
        currentData: EditEmailViewData
    ) {
        val errors = mutableMapOf<Int, String>()
        val generalErrorId = R.id.error
        // Only the first property error is mapped. For example, property current_password with
        // message "is invalid" becomes the password prompt text followed by "is invalid" under
        // R.id.error.
        result.propertyErrors?.firstOrNull()?.let { error ->
            when (error.property) {
                "email" -> errors[R.id.email_layout] = error.message
                "current_password" -> errors[generalErrorId] =
                    "${getString(R.string.prompt_password)} ${error.message}"
                else -> errors[generalErrorId] = error.message
            }
        }
        // With no usable property error, the general slot gets the common message, so the Error
        // state never carries an empty map.
        if (errors.isEmpty()) {
            errors[generalErrorId] =
                getString(R.string.common_error_message)
        }

        state.postValue(
            LoadingState.Error(
                null,
                currentData,
                errors
            )
        )
    }
}
