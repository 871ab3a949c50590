package me.belravik.excellence.assessmentandroid.auth.entity

import me.belravik.excellence.assessmentandroid.auth.entity.remote.ApiCredentials

/**
 * Mapper for data sign in.
 */
class SignInMapper {

    /**
     * Converting user credentials model to dto for server.
     */
    fun toApi(credentials: UserCredentials): ApiCredentials {
        // The single emailUsername value is sent as login, so email and username share one server
        // field.
        return ApiCredentials().apply {
            login = credentials.emailUsername
            password = credentials.password
        }
    }
}
