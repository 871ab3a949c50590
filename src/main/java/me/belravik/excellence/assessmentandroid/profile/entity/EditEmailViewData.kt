/*
 * Email-edit view data whose email defaults to the unconfirmed address, else the current one.
 */
package me.belravik.excellence.assessmentandroid.profile.entity

import me.belravik.excellence.assessmentandroid.auth.entity.User

data class EditEmailViewData(
    val user: User?,
    val email: String? = user?.unconfirmedEmail ?: user?.email
)
