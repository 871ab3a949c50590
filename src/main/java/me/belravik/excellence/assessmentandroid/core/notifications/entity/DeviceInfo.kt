/*
 * Plain result holder with the device token and os, built from ApiDevices.
 */
package me.belravik.excellence.assessmentandroid.core.notifications.entity

data class DeviceInfo(
    var token: String? = null,
    var os: String? = null
)
