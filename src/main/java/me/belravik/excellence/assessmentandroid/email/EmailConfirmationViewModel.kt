/*
 * Holds the confirmation screen state as LiveData of `LoadingState`, starting as `Initial` with
 * the passed data. `onPinComplete` validates the PIN locally, then moves the state to `Loading`.
 * It then confirms the PIN on the IO dispatcher and posts `Error` or `Successful`. Every state
 * keeps the data copied with the entered PIN.
 */
package me.belravik.excellence.assessmentandroid.email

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
import me.belravik.excellence.assessmentandroid.core.validation.PinFieldValidator
import me.belravik.excellence.assessmentandroid.email.entity.EmailConfirmationViewData
import me.belravik.excellence.assessmentandroid.email.repository.EmailConfirmationRepository
import org.koin.core.KoinComponent
import org.koin.core.get
import org.koin.core.inject

class EmailConfirmationViewModel(data: EmailConfirmationViewData) : ViewModel(), KoinComponent {

    private val dispatchers: DispatcherProvider by inject()
    private val repository: EmailConfirmationRepository by inject()

    private val pinValidator: PinFieldValidator by inject()

    val state = MutableLiveData<LoadingState<EmailConfirmationViewData>>(LoadingState.Initial(data))

    fun onPinComplete(pin: CharSequence) {
        // Without current data there is nothing to copy, so the call is ignored.
        val data = state.value?.data ?: return
        val confirmationData = data.copy(pin = pin.toString())
        // A null message means the PIN passed validation; otherwise the error is shown and the
        // network call is skipped.
        val pinError = pinValidator.errorMessage(pin)
        if (pinError != null) {
            state.value = LoadingState.Error(pinError, confirmationData)
            return
        }

        state.value = LoadingState.Loading(data = confirmationData)

        viewModelScope.launch(dispatchers.io) {
            // Any result other than `Result.Error` counts as success.
            when (val result = repository.confirmEmail(pin.toString())) {
                is Result.Error -> {
                    // A null cause or a null message falls back to the generic error string.
                    val errorMessage = result.cause?.message ?: getString(R.string.common_error_message)
                    // This uses `postValue` because the coroutine runs on the IO dispatcher, not
                    // the main thread.
                    state.postValue(LoadingState.Error(errorMessage, confirmationData))
                }
                else -> {
                    // The stored login changes to the confirmed email before `Successful` is
                    // posted.
                    get<PreferencesHelper>().changeLogin(confirmationData.email)
                    state.postValue(LoadingState.Successful(confirmationData))
                }
            }
        }
    }
}
