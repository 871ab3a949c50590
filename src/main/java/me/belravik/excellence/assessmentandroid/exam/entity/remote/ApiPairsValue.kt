/*
 * Turns one string pair into a two-element array that Gson writes under "value".
 */
package me.belravik.excellence.assessmentandroid.exam.entity.remote

import com.google.gson.annotations.SerializedName
import kotlin.Pair

// class for nested object tuple
class ApiPairsValue(pair: Pair<String, String>) {

    /**
     * For example, ("a", "b") serializes as {"value": ["a", "b"]}.
     */
    @SerializedName("value")
    val value = listOf(pair.first, pair.second)

}
