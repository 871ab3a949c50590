/*
 * Sends the device's Firebase token to the devices endpoint. devices reads the login and token
 * from the Koin session scope and gets an ApiRequestDevices from the root scope, built with the
 * Firebase token as its parameter. It then calls the service through the base class's
 * invokeService. A returned ApiDevices is mapped to a DeviceInfo, and HTTP failures become
 * Result.Error values chosen by status code.
 */
package me.belravik.excellence.assessmentandroid.core.notifications.entity

import me.belravik.excellence.assessmentandroid.R
import me.belravik.excellence.assessmentandroid.auth.entity.SessionToken
import me.belravik.excellence.assessmentandroid.core.data.ApiServiceException
import me.belravik.excellence.assessmentandroid.core.data.BaseApiDataSource
import me.belravik.excellence.assessmentandroid.core.data.Result

import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

import retrofit2.Response

class DevicesDataSource : BaseApiDataSource<ApiDevices, DeviceInfo>() {

    /**
     * Gets or creates the session scope on each access, so every call reads the SessionToken held
     * by that same scope while it lives.
     */
    private val sessionScope: Scope
        get() = getKoin().getOrCreateScope(
            "SESSION_SCOPE",
            named("ASSESSMENT_SESSION")
        )

    suspend fun devices(firebaseToken: String): Result<DeviceInfo> {
        val sessionToken = sessionScope.get<SessionToken>()

        val devices =
            getKoin()._scopeRegistry.rootScope.get<ApiRequestDevices> { parametersOf(firebaseToken) }

        return invokeService {
            optimumService.devices(
                sessionToken.login,
                sessionToken.token,
                devices
            )
        }
    }

    override fun mapResult(result: ApiDevices): DeviceInfo =
        DeviceInfo(result.token, result.os)

    /**
     * Status 422 becomes per-property errors, 403 a forbidden error, and any other code a generic
     * error. An exception thrown while building the result also yields the generic error.
     */
    override fun handleRetrofitException(response: Response<*>): Result<DeviceInfo> {
        return try {
            when (response?.code()) {
                422 -> createPropertyErrors(response)
                403 -> Result.Error(ApiServiceException(R.string.error_forbidden))
                else -> Result.Error(ApiServiceException(R.string.error_exception_problem))
            }
        } catch (e: Exception) {
            Result.Error(ApiServiceException(R.string.error_exception_problem))
        }
    }
}
