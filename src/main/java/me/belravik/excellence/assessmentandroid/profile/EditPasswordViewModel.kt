/*
 * Runs a change-password screen. It holds one LiveData of loading state, seeded with the stored
 * user. It checks the new password and its confirmation locally, then asks the profile repository
 * to update the password on an IO coroutine. Each outcome becomes a new state whose data keeps the
 * typed passwords. Field errors are keyed by layout view ids so the screen can place each message.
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
import me.belravik.excellence.assessmentandroid.core.validation.ConfirmPasswordFieldValidator
import me.belravik.excellence.assessmentandroid.core.validation.PasswordFieldValidator
import me.belravik.excellence.assessmentandroid.profile.entity.EditPasswordViewData
import me.belravik.excellence.assessmentandroid.profile.repository.ProfileRepository

import org.koin.core.KoinComponent
import org.koin.core.inject

@Suppress("NAME_SHADOWING")
class EditPasswordViewModel: ViewModel(), KoinComponent {
    private val dispatchers: DispatcherProvider by inject()
    private val preferences: PreferencesHelper by inject()
    private val repository: ProfileRepository by inject()

    private val passwordValidator: PasswordFieldValidator by inject()
    private val confirmPasswordValidator: ConfirmPasswordFieldValidator by inject()

    /**
     * The user is read from preferences once, when the view model is built; later states only copy
     * that data forward.
     */
    val state = MutableLiveData<LoadingState<EditPasswordViewData>>(
        LoadingState.Initial(
            EditPasswordViewData(preferences.retrieveUser())
        )
    )

    fun changePassword(
        password: String,
        passwordConfirmation: String,
        currentPassword: String?
    ) {
        // A null current password or a state with no data makes the call a silent no-op, so
        // nothing is posted.
        if (currentPassword == null) return
        // Every later state is built from this copy, so fields other than the two passwords carry
        // over unchanged.
        val oldData = state.value?.data ?: return
        val newData = oldData.copy(
            password = password,
            passwordConfirmation = passwordConfirmation
        )

        // check for password validation
        val passwordValidResult = passwordValidator.errorMessage(password)
        // Checks stop at the first failure, so the password is reported before the confirmation
        // and only one field error shows at a time.
        if (passwordValidResult != null) {
            state.postValue(
                LoadingState.Error(
                    message = null,
                    data = newData,
                    mapOf(R.id.password_layout to passwordValidResult)
                )
            )
            return
        }

        // check for confirm password validation
        val confirmPasswordValidResult = confirmPasswordValidator
            .errorMessage(password, passwordConfirmation)
        if (confirmPasswordValidResult != null) {
            state.postValue(
                LoadingState.Error(
                    message = null,
                    data = newData,
                    mapOf(
                        R.id.confirm_password_layout to confirmPasswordValidResult
                    )
                )
            )
            return
        }

        // make request
        state.value = LoadingState.Loading(data = newData)
        viewModelScope.launch(dispatchers.io) {
            val result = repository.updatePassword(
                password = password,
                passwordConfirmation = passwordConfirmation,
                currentPassword = currentPassword
            )
            when (result) {
                is Result.Error -> {
                    handleFailedResult(result, newData)
                }
                is Result.Success -> {
                    // On success both passwords are cleared from the data, so they are not kept in
                    // the state.
                    state.postValue(
                        LoadingState.Successful(
                            newData.copy(
                                password = null,
                                passwordConfirmation = null
                            )
                        )
                    )
                }
                else -> {
                    // Any other result type gets the generic error message with no field errors.
                    state.postValue(
                        LoadingState.Error(
                            message = getString(
                                R.string.common_error_message
                            ),
                            data = newData
                        )
                    )
                }
            }
        }
    }

    /**
     * Only the first property error is used. A "password_confirmation" error with message m
     * becomes confirm_password_layout to m. A "current_password" error goes to the general error
     * slot, prefixed with the password prompt text.
     */
    private fun handleFailedResult(result: Result.Error, newData: EditPasswordViewData) {
        val propertyErrors = mutableMapOf<Int, String>()
        val error = result.propertyErrors?.firstOrNull()
        if (error != null) {
            when (error.property) {
                "password" -> {
                    propertyErrors[R.id.password_layout] = error.message
                }
                "current_password" -> {
                    propertyErrors[R.id.error] =
                        ("${getString(R.string.prompt_password)} ${error.message}")
                }
                "password_confirmation" -> {
                    propertyErrors[R.id.confirm_password_layout] = error.message
                }
                else -> {
                    propertyErrors[R.id.error] = error.message
                }
            }
        }
        // This fallback means the posted Error always holds at least one entry, even when the
        // server sent no property errors.
        if (propertyErrors.isEmpty())
            propertyErrors[R.id.error] = getString(R.string.common_error_message)

        state.postValue(
            LoadingState.Error(
                message = null,
                data = newData,
                propertyErrors
            )
        )
    }
}
