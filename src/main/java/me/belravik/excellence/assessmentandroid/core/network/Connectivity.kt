/*
 * Tracks network changes for the app. registerNetworkCallback stores the system
 * ConnectivityManager and a LocalBroadcastManager, then hooks a single callback. On each network
 * gain, loss or unavailability, that callback sends a local CONNECTIVITY_ACTION broadcast carrying
 * the current fast-connection check. isConnectedFast reads the active network info and classifies
 * it by transport type and mobile subtype. Both lateinit fields are set only by
 * registerNetworkCallback, so it must run before unRegisterNetworkCallback, isConnectedFast or any
 * callback.
 */
package me.belravik.excellence.assessmentandroid.core.network

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.NetworkRequest
import android.os.Build
import android.telephony.TelephonyManager

import androidx.localbroadcastmanager.content.LocalBroadcastManager

object Connectivity {

    private lateinit var connectivityManager: ConnectivityManager
    private lateinit var localBroadcastManager: LocalBroadcastManager

    private val callback = object : ConnectivityManager.NetworkCallback() {

        // One Intent is reused for every broadcast, and each callback overwrites its extra before
        // sending, so receivers see only the latest value.
        val intent: Intent = Intent(ConnectivityManager.CONNECTIVITY_ACTION)

        override fun onAvailable(network: Network) {
            super.onAvailable(network)

            // The SlowConnection extra holds isConnectedFast as computed at callback time, not
            // anything taken from the Network argument.
            intent.putExtra("SlowConnection", isConnectedFast)
            localBroadcastManager.sendBroadcast(intent)
        }

        override fun onLost(network: Network) {
            super.onLost(network)

            intent.putExtra("SlowConnection", isConnectedFast)
            localBroadcastManager.sendBroadcast(intent)
        }

        override fun onUnavailable() {
            super.onUnavailable()

            intent.putExtra("SlowConnection", isConnectedFast)
            localBroadcastManager.sendBroadcast(intent)
        }
    }

    fun registerNetworkCallback(
        context: Context
    ) {
        connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        localBroadcastManager = LocalBroadcastManager.getInstance(context)

        // From API 24 the callback follows the system default network; older versions instead
        // listen to any network offering internet capability.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            connectivityManager.registerDefaultNetworkCallback(callback)
        } else {
            val request: NetworkRequest = NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build()
            connectivityManager.registerNetworkCallback(request, callback)
        }
    }

    /**
     * Calls before registerNetworkCallback throw, because connectivityManager is still
     * uninitialized.
     */
    fun unRegisterNetworkCallback() {
        connectivityManager.unregisterNetworkCallback(callback)
    }

    private val networkInfo: NetworkInfo?
        get() = connectivityManager.activeNetworkInfo

    /**
     * Returns false when there is no active network or it is not connected. For example, connected
     * Wi-Fi gives true, while connected mobile on EDGE gives false.
     */
    val isConnectedFast: Boolean
        get() {
            val info = networkInfo
            return info != null &&
                    info.isConnected &&
                    isConnectionFast(info.type, info.subtype)
        }

    /**
     * Wi-Fi is always fast. Mobile is fast only for the subtypes mapped to true, and any other
     * transport or unlisted subtype, including unknown, counts as slow.
     */
    private fun isConnectionFast(type: Int, subType: Int): Boolean {
        return when (type) {
            ConnectivityManager.TYPE_WIFI -> true
            ConnectivityManager.TYPE_MOBILE -> {
                when (subType) {
                    TelephonyManager.NETWORK_TYPE_1xRTT -> false
                    TelephonyManager.NETWORK_TYPE_CDMA -> false
                    TelephonyManager.NETWORK_TYPE_EDGE -> false
                    TelephonyManager.NETWORK_TYPE_EVDO_0 -> true
                    TelephonyManager.NETWORK_TYPE_EVDO_A -> true
                    TelephonyManager.NETWORK_TYPE_GPRS -> false
                    TelephonyManager.NETWORK_TYPE_HSDPA -> true
                    TelephonyManager.NETWORK_TYPE_HSPA -> true
                    TelephonyManager.NETWORK_TYPE_HSUPA -> true
                    TelephonyManager.NETWORK_TYPE_UMTS -> true
                    TelephonyManager.NETWORK_TYPE_EHRPD -> true
                    TelephonyManager.NETWORK_TYPE_EVDO_B -> true
                    TelephonyManager.NETWORK_TYPE_HSPAP -> true
                    TelephonyManager.NETWORK_TYPE_IDEN -> false
                    TelephonyManager.NETWORK_TYPE_LTE -> true
                    else -> false
                }
            }
            else -> false
        }
    }
}
