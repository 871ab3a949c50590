package me.belravik.excellence.assessmentandroid.join_group

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import me.belravik.excellence.assessmentandroid.R
import me.belravik.excellence.assessmentandroid.core.DispatcherProvider
import me.belravik.excellence.assessmentandroid.core.data.ApiServiceException
import me.belravik.excellence.assessmentandroid.core.data.LoadingState
import me.belravik.excellence.assessmentandroid.core.data.Result
import me.belravik.excellence.assessmentandroid.core.ext.getString
import me.belravik.excellence.assessmentandroid.core.storage.PreferencesHelper
import me.belravik.excellence.assessmentandroid.join_group.entity.Enrollment
import me.belravik.excellence.assessmentandroid.join_group.repository.JoinInstitutionRepository
import org.koin.core.KoinComponent
import org.koin.core.context.KoinContextHandler
import org.koin.core.inject

class JoinInstitutionViewModel(private val joinInstitutionRepository: JoinInstitutionRepository) : ViewModel(),
    KoinComponent {

    val state = MutableLiveData<LoadingState<Enrollment>>(LoadingState.Initial())

    /**
     * Read once when the ViewModel is built; it keeps its value even after complete() sets the
     * preference.
     */
    val firstAppearance: Boolean = !KoinContextHandler.get().get<PreferencesHelper>().joinInstitutionShown

    private val dispatchers: DispatcherProvider by inject()

    fun joinGroup(code: CharSequence) {
        // Set synchronously, so it must be called on the main thread; the result is posted from
        // the IO dispatcher.
        state.value = LoadingState.Loading()
        viewModelScope.launch(dispatchers.io) {
            val result = joinInstitutionRepository.enrollment(code.toString())
            when (result) {
                is Result.Success -> state.postValue(LoadingState.Successful(result.data))
                is Result.Error -> state.postValue(LoadingState.Error(extractErrorMessage(result)))
            }
        }
    }

    fun complete() {
        // Writes the preference only on the first appearance.
        if (firstAppearance) {
            KoinContextHandler.get().get<PreferencesHelper>().joinInstitutionShown = true
        }
    }

    /**
     * Checked in order: API error resource, cause message (empty if it has none), first property
     * error, plain message, resource id (-1 means none), then the generic message.
     */
    private fun extractErrorMessage(result: Result.Error): String =
        when {
            result.cause is ApiServiceException -> getString(result.cause.errorResStr)
            result.cause != null -> result.cause?.message ?: ""
            result.propertyErrors?.isNotEmpty() == true -> result.propertyErrors?.first()?.let { "${it.property} ${it.message}" } ?: ""
            result.errorMessage != null -> result.errorMessage
            result.errorMessageResId != -1 -> getString(result.errorMessageResId)
            else -> getString(R.string.common_error_message)
        }
}
