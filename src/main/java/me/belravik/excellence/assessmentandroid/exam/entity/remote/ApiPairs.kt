/*
 * Wraps string pairs for Gson as {"pairs": [{"value": [a, b]}, ...]}, using ApiPairsValue for each
 * tuple.
 */
package me.belravik.excellence.assessmentandroid.exam.entity.remote

import com.google.gson.annotations.SerializedName
import kotlin.Pair

// class for nested object pairs
class ApiPairs(args: List<Pair<String, String>>) {

    /**
     * Converted once at construction, so a list of two pairs yields two value entries.
     */
    @SerializedName("pairs")
    val pairs = args.map { ApiPairsValue(it) }

}
