/*
 * Backs the profile screen: it shows the stored user at once and then the server's copy, and runs
 * logout, which wipes local files, database tables and preferences on the IO dispatcher and
 * reports progress through logoutState.
 */
package me.belravik.excellence.assessmentandroid.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent
import org.koin.core.get
import org.koin.core.inject
import me.belravik.excellence.assessmentandroid.R
import me.belravik.excellence.assessmentandroid.auth.entity.User
import me.belravik.excellence.assessmentandroid.core.DispatcherProvider
import me.belravik.excellence.assessmentandroid.core.data.LoadingState
import me.belravik.excellence.assessmentandroid.core.data.Result
import me.belravik.excellence.assessmentandroid.core.ext.getString
import me.belravik.excellence.assessmentandroid.core.file.FileHelper
import me.belravik.excellence.assessmentandroid.core.storage.AssessmentRoomDatabase
import me.belravik.excellence.assessmentandroid.core.storage.PreferencesHelper
import me.belravik.excellence.assessmentandroid.profile.repository.ProfileRepository

class ProfileViewModel : ViewModel(), KoinComponent {

    private val preferences: PreferencesHelper by inject()
    private val fileHelper: FileHelper by inject()
    private val repository: ProfileRepository by inject()
    private val dispatchers: DispatcherProvider by inject()
    private val userResult = MutableLiveData<Result<User>>()
    /**
     * Returns the same LiveData as userResult, so observers get both the stored value and the
     * later repository result.
     */
    val me get() = userResult
    val logoutState = MutableLiveData<LoadingState<Unit>?>(null)

    fun refreshMe() {
        val user = preferences.retrieveUser()
        // With no stored user this sets null, so observers may see null before the fetch finishes.
        userResult.value = user?.let { Result.Success(it) }
        viewModelScope.launch(dispatchers.io) {
            // postValue is needed from the IO dispatcher, and a failed Result also replaces the
            // stored user.
            userResult.postValue(repository.getMe())
        }
    }

    fun logout() {
        viewModelScope.launch(dispatchers.io) {
            logoutState.postValue(LoadingState.Loading())
            // If removeAllAssets throws, clearAllTables is skipped, since both run in one block.
            val dataClearResult = runCatching {
                fileHelper.removeAllAssets()
                get<AssessmentRoomDatabase>().clearAllTables()
            }
            // On failure, preferences are still cleared, but signOut is never called.
            if (dataClearResult.isFailure) {
                logoutState.postValue(LoadingState.Error(getString(R.string.profile_logout_error)))
                preferences.clearAll()
                return@launch
            }
            repository.signOut()
            logoutState.postValue(LoadingState.Successful(Unit))
            preferences.clearAll()
        }
    }
}
