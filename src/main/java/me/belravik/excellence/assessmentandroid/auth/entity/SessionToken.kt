package me.belravik.excellence.assessmentandroid.auth.entity

/**
 * A data class that contains user's token and other details
 */
data class SessionToken(
        val id: String,
        val token: String,
        val login: String
) {

    /**
     * Token is valid, if all of it's fields are not blank strings
     */
    val isValid = !id.isBlank() && !token.isBlank() && !login.isBlank()
}
