package me.belravik.excellence.assessmentandroid.auth.entity.remote

import com.google.gson.annotations.SerializedName

/**
 * Data class that is used to handle simple one value objects
 *
 * @param value string value of the object
 *
 */
data class ApiSimpleValue(
    @SerializedName("value") val value: String
)
