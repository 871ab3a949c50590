/*
 * Name-edit view data; both names default to the user's, or null without one.
 */
package me.belravik.excellence.assessmentandroid.profile.entity

import me.belravik.excellence.assessmentandroid.auth.entity.User

data class EditNameViewData(
    val user: User?,
    val firstName: String? = user?.firstName,
    val lastName: String? = user?.lastName
)
