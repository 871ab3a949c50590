package me.belravik.excellence.assessmentandroid.auth.entity

/**
 * Collection of necessary data from server on user logged in.
 * 1. Session token
 * 2. Detail user information
 */
data class AuthResult(val success: SessionToken, val user: User)
