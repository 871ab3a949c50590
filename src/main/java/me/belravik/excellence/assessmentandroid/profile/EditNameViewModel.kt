/*
 * Holds the edit-name screen's state as a LiveData of LoadingState, seeded from the user stored in
 * preferences. changeName marks the state as Loading with the edited names, then calls the
 * repository on the injected io dispatcher. From there it posts either Successful with the
 * returned user, or an Error that keeps the edited names. Server property errors are turned into a
 * map from view id to message.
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
import me.belravik.excellence.assessmentandroid.profile.entity.EditNameViewData
import me.belravik.excellence.assessmentandroid.profile.repository.ProfileRepository
import org.koin.core.KoinComponent
import org.koin.core.inject

class EditNameViewModel : ViewModel(), KoinComponent {

    private val preferences: PreferencesHelper by inject()
    private val dispatchers: DispatcherProvider by inject()
    private val repository: ProfileRepository by inject()

    /**
     * Starts as Initial with the stored user, so the null-data guard in changeName passes from the
     * first call.
     */
    val state = MutableLiveData<LoadingState<EditNameViewData>>(
        LoadingState.Initial(EditNameViewData(preferences.retrieveUser()))
    )

    fun changeName(firstName: String, lastName: String) {
        // With no data in the current state, the call does nothing at all.
        if (state.value?.data != null) {
            val data = state.value?.data!!.copy(firstName = firstName, lastName = lastName)
            // The value is set directly on the caller's thread so the UI shows loading right away;
            // the results below use postValue because they arrive on the io thread.
            state.value = LoadingState.Loading(data = data)
            viewModelScope.launch(dispatchers.io) {
                when(val result = repository.updateNames(firstName, lastName)) {
                    is Result.Success -> state.postValue(
                        LoadingState.Successful(EditNameViewData(result.data))
                    )
                    is Result.Error -> handleFailedResult(result, data)
                    else -> {
                        // Any other Result type gets the generic message with the edited names.
                        state.postValue(
                            LoadingState.Error(getString(R.string.common_error_message), data)
                        )
                    }
                }
            }
        }
    }

    // Maps the first property error to the layout showing it, falling back to the generic error view
    private fun handleFailedResult(result: Result.Error, data: EditNameViewData) {
        // Keys are view ids, so the layout can show each message next to the field it belongs to.
        val propertyErrors = mutableMapOf<Int, String>()
        // Only the first property error is used. For errors [last_name, first_name], only
        // last_name_layout gets a message.
        val property = result.propertyErrors?.firstOrNull()

        property?.also {
            when (it.property) {
                "first_name" -> propertyErrors[R.id.first_name_layout] = it.message
                "last_name" -> propertyErrors[R.id.last_name_layout] = it.message
                "current_password" -> {
                    // A current_password error has no field of its own on this screen, so it goes
                    // to the general error view, prefixed with the password prompt text.
                    propertyErrors[R.id.error] =
                        "${getString(R.string.prompt_password)} ${it.message}"
                }
                else -> {
                    propertyErrors[R.id.error] = it.message
                }
            }
        }

        // A null or empty error list still gives one entry, the common message under R.id.error.
        if (propertyErrors.isEmpty()) {
            propertyErrors[R.id.error] = getString(R.string.common_error_message)
        }

        // The top-level message is null because every message is carried in the map.
        state.postValue(LoadingState.Error(null, data, propertyErrors))
    }
}
