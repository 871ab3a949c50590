/*
 * Drives an email-approval screen: onEmailApproved reads the typed email, validates it, and moves
 * one LiveData state through Loading to Successful or Error. Each state carries a copy of
 * EmailApprovalViewData holding the typed email, so the input survives a failure. Depending on the
 * emailsAreEqual and resend flags, the repository either requests a confirmation code or changes
 * the user's email, and both share one error-message rule.
 */
package me.belravik.excellence.assessmentandroid.email

import android.widget.EditText

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import me.belravik.excellence.assessmentandroid.R
import me.belravik.excellence.assessmentandroid.core.DispatcherProvider
import me.belravik.excellence.assessmentandroid.core.data.LoadingState
import me.belravik.excellence.assessmentandroid.core.data.Result
import me.belravik.excellence.assessmentandroid.core.ext.getString
import me.belravik.excellence.assessmentandroid.core.ext.stringText
import me.belravik.excellence.assessmentandroid.core.validation.EmailFieldValidator
import me.belravik.excellence.assessmentandroid.email.entity.EmailApprovalViewData
import me.belravik.excellence.assessmentandroid.email.repository.EmailConfirmationRepository

import org.koin.core.KoinComponent
import org.koin.core.inject

class EmailApprovalViewModel(
    data: EmailApprovalViewData
): ViewModel(), KoinComponent {

    private val emailValidator: EmailFieldValidator by inject()

    private val dispatchers: DispatcherProvider by inject()

    private val repository: EmailConfirmationRepository by inject()

    /**
     * Starts as Initial so the screen's data is available before any request.
     */
    val state = MutableLiveData<LoadingState<EmailApprovalViewData>>(LoadingState.Initial(data))

    fun onEmailApproved(emailInput: EditText) {
        // If there is no state or no data yet, the tap is ignored.
        val state = this.state.value ?: return
        val data = state.data?.copy(
            emailToApprove = emailInput.stringText
        ) ?: return

        // A non-null result means invalid input; no request is made.
        val error = emailValidator.errorMessage(data.emailToApprove)
        if (error != null) {
            this.state.value = LoadingState.Error(error, data)
            return
        }

        // Set synchronously with value, while later updates use postValue from the launched
        // coroutine.
        this.state.value = LoadingState.Loading(data = data)

        viewModelScope.launch(dispatchers.io) {
            // Equal emails or a resend request only ask for a code; otherwise the email is
            // changed.
            if (data.emailsAreEqual || data.resend)
                requestEmailConfirmationCode(data)
            else changeEmail(data)
        }
    }

    /**
     * On success the returned user replaces the old one; results that are neither Success nor
     * Error fall back to the common message.
     */
    private suspend fun changeEmail(data: EmailApprovalViewData) {
        when (val result = repository.change(data.user, data.emailToApprove)) {
            is Result.Success -> state.postValue(
                LoadingState.Successful(data.copy(
                    user = result.data
                ))
            )
            is Result.Error -> handleFailedResult(result, data)
            else -> state.postValue(
                LoadingState.Error(getString(R.string.common_error_message), data)
            )
        }
    }

    /**
     * Anything other than Result.Error counts as success and keeps data unchanged.
     */
    private suspend fun requestEmailConfirmationCode(data: EmailApprovalViewData) {
        when (val result = repository.requestEmailConfirmationCode(data.emailToApprove)) {
            is Result.Error -> handleFailedResult(result, data)
            else -> state.postValue(
                LoadingState.Successful(data)
            )
        }
    }

    private fun handleFailedResult(
        result: Result.Error,
        data: EmailApprovalViewData
    ) {
        // Prefers the first property error's message, else the common error string.
        state.postValue(
            LoadingState.Error(
                result.propertyErrors?.firstOrNull()?.message ?:
                getString(R.string.common_error_message),
                data
            )
        )
    }
}
