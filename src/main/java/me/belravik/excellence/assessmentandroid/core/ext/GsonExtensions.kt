/*
 * Reified Gson parse that takes the target class from the type argument.
 */
package me.belravik.excellence.assessmentandroid.core.ext

import com.google.gson.Gson

inline fun <reified T> Gson.fromJson(jsonString: String) =
    fromJson<T>(jsonString, T::class.java)
