/*
 * Password-edit view data; both password fields start null instead of coming from the user.
 */
package me.belravik.excellence.assessmentandroid.profile.entity

import me.belravik.excellence.assessmentandroid.auth.entity.User

data class EditPasswordViewData(
    val user: User?,
    val password: String? = null,
    val passwordConfirmation: String? = null
)
