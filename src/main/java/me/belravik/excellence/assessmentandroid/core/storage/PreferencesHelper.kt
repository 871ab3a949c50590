/*
 * Persists app flags, the session token and the signed-in user's profile in an injected
 * SharedPreferences, each value under its own key from the companion object. Every write goes
 * through the androidx edit extension, so each setter or save call is one batched write. saveToken
 * and clearAll also close the Koin scope named SESSION_SCOPE when it exists, dropping instances
 * held in it. retrieveUser rebuilds a User only when every required key is present.
 */
package me.belravik.excellence.assessmentandroid.core.storage

import android.content.SharedPreferences
import androidx.core.content.edit

import me.belravik.excellence.assessmentandroid.auth.entity.SessionToken
import me.belravik.excellence.assessmentandroid.auth.entity.User
import me.belravik.excellence.assessmentandroid.core.data.DateMapper
import me.belravik.excellence.assessmentandroid.core.data.ExcellenceLocale

import org.koin.core.KoinComponent
import org.koin.core.context.KoinContextHandler
import org.koin.core.inject

class PreferencesHelper : KoinComponent {

    /**
     * Resolved lazily from Koin on first access, so Koin must be started before any property is
     * read.
     */
    private val preferences: SharedPreferences by inject()
    private val dateMapper: DateMapper by inject()

    /**
     * Reads false when the key was never written.
     */
    var joinInstitutionShown: Boolean
        get() = preferences.getBoolean(JOIN_INSTITUTION_SHOWN, false)
        set(value) = preferences.edit {
            putBoolean(JOIN_INSTITUTION_SHOWN, value)
        }

    var emailConfirmationCodeSent: Boolean
        get() = preferences.getBoolean(EMAIL_CONFIRMATION_SENT, false)
        set(value) = preferences.edit {
            putBoolean(EMAIL_CONFIRMATION_SENT, value)
        }

    var emailChangeInProgress: Boolean
        get() = preferences.getBoolean(EMAIL_CHANGE_IN_PROGRESS, false)
        set(value) = preferences.edit {
            putBoolean(EMAIL_CHANGE_IN_PROGRESS, value)
        }

    /**
     * Reads an empty string both when the key is absent and when the stored value is null.
     */
    var firebaseToken: String
        get() = preferences.getString(FIREBASE_TOKEN, "") ?: ""
        set(value) = preferences.edit {
            putString(FIREBASE_TOKEN, value)
        }

    /**
     * These getters return an empty string when unset, whereas retrieveUser returns null for the
     * whole user.
     */
    val firstName: String
        get() = preferences.getString(USER_FIRST_NAME, null) ?: ""

    val lastName: String
        get() = preferences.getString(USER_LAST_NAME, null) ?: ""

    val userId: String
        get() = preferences.getString(USER_ID, null) ?: ""

    /**
     * Only sets the flag when the key was never written, so an explicit false saved earlier is
     * kept.
     */
    fun onAlreadySignedIn() {
        if (!preferences.contains(JOIN_INSTITUTION_SHOWN)) {
            joinInstitutionShown = true
        }
    }

    /**
     * Missing id or token come back as empty strings from recoverToken and are written back as
     * empty strings, not removed.
     */
    fun changeLogin(value: String){
        val token = recoverToken()
        saveToken(token.copy(login = value))
    }

    /**
     * Removes every key, including token and user fields, then drops the session scope.
     */
    fun clearAll(){
        preferences.edit { clear() }
        getKoin().getScopeOrNull(SESSION_SCOPE)?.close()
    }

    /**
     * With a null session each putString gets null, which removes that key, so recoverToken then
     * yields empty strings.
     */
    fun saveToken(session: SessionToken?) {
        preferences.edit {
            putString(ID, session?.id)
            putString(ACCESS_TOKEN, session?.token)
            putString(ACCESS_LOGIN, session?.login)

        }
        // Runs after the write, so instances dropped here are no longer tied to the old stored
        // values.
        getKoin().getScopeOrNull(SESSION_SCOPE)?.close()
    }

    /**
     * Never returns null; each absent field becomes an empty string.
     */
    fun recoverToken(): SessionToken {
        return SessionToken(
            preferences.getString(ID, "")?: "",
            preferences.getString(ACCESS_TOKEN, "")?: "",
            preferences.getString(ACCESS_LOGIN, "")?:""
        )
    }

    fun saveUser(user: User) {
        preferences.edit {
            putString(USER_ID, user.id)
            putString(USER_NAME, user.userName)
            putString(USER_FIRST_NAME, user.firstName)
            putString(USER_LAST_NAME, user.lastName)
            putString(USER_LOCALE, user.locale)
            putString(USER_CURRENCY, user.currency)
            putString(USER_EMAIL, user.email)
            putString(USER_UNCONFIRMED_EMAIL, user.unconfirmedEmail)
            // confirmedAt goes through dateMapper.fromFull and is read back through toFull.
            putString(USER_CONFIRMED_AT, dateMapper.fromFull(user.confirmedAt))
        }
    }

    /**
     * Each required key returns null for the whole user if absent; for example, a user saved with
     * a null email has that key removed, so retrieval gives null. unconfirmedEmail and confirmedAt
     * may be null, and the two positional nulls fill constructor parameters that are never stored.
     */
    fun retrieveUser(): User? { return User(
        id = preferences.getString(USER_ID, null) ?: return null,
        userName = preferences.getString(USER_NAME, null) ?: return null,
        firstName = preferences.getString(USER_FIRST_NAME, null) ?: return null,
        lastName = preferences.getString(USER_LAST_NAME, null) ?: return null,
        null,
        null,
        locale = preferences.getString(USER_LOCALE, null) ?: return null,
        currency = preferences.getString(USER_CURRENCY, null) ?: return null,
        email = preferences.getString(USER_EMAIL, null) ?: return null,
        unconfirmedEmail = preferences.getString(USER_UNCONFIRMED_EMAIL, null),
        confirmedAt = dateMapper.toFull(preferences.getString(USER_CONFIRMED_AT, null))
    ) }
    /**
     * Falls back to the default from an ExcellenceLocale resolved through the global Koin context.
     */
    fun retrieveLocale(): String{
        return preferences.getString(USER_LOCALE, null) ?: KoinContextHandler.get().get<ExcellenceLocale>().default
    }

    companion object {
        private const val JOIN_INSTITUTION_SHOWN = "me.belravik.excellence.assessmentandroid.JOIN_INSTITUTION_SHOWN"
        private const val EMAIL_CONFIRMATION_SENT = "me.belravik.excellence.assessmentandroid.EMAIL_CONFIRMATION_SENT"
        private const val EMAIL_CHANGE_IN_PROGRESS = "me.belravik.excellence.assessmentandroid.EMAIL_CHANGE_IN_PROGRESS"
        private const val FIREBASE_TOKEN = "me.belravik.excellence.assessmentandroid.FIREBASE_TOKEN"
        private const val ID = "me.belravik.excellence.assessmentandroid.ID"
        private const val ACCESS_TOKEN = "me.belravik.excellence.assessmentandroid.ACCESS_TOKEN"
        private const val ACCESS_LOGIN = "me.belravik.excellence.assessmentandroid.ACCESS_LOGIN"
        private const val USER_ID = "me.belravik.excellence.assessmentandroid.USER_ID"
        private const val USER_NAME = "me.belravik.excellence.assessmentandroid.USER_NAME"
        private const val USER_FIRST_NAME = "me.belravik.excellence.assessmentandroid.USER_FIRST_NAME"
        private const val USER_LAST_NAME = "me.belravik.excellence.assessmentandroid.USER_LAST_NAME"
        private const val USER_LOCALE = "me.belravik.excellence.assessmentandroid.USER_LOCALE"
        private const val USER_CURRENCY = "me.belravik.excellence.assessmentandroid.USER_CURRENCY"
        private const val USER_EMAIL = "me.belravik.excellence.assessmentandroid.USER_EMAIL"
        private const val USER_UNCONFIRMED_EMAIL = "me.belravik.excellence.assessmentandroid.USER_UNCONFIRMED_EMAIL"
        private const val USER_CONFIRMED_AT = "me.belravik.excellence.assessmentandroid.USER_CONFIRMED_AT"
        /**
         * Koin scope id, not a preferences key.
         */
        private const val SESSION_SCOPE = "SESSION_SCOPE"
    }
}
