package me.belravik.excellence.assessmentandroid.core.ext

import android.content.res.Resources
import android.util.DisplayMetrics
import android.widget.EditText

import org.koin.core.KoinComponent

/*
 * Function forms of the extension properties in ViewExtensions.kt and KoinExtensions.kt, for
 * callers written with getter calls. A property's getter can't be called by its JVM name from
 * Kotlin; these live in their own file, so their JVM methods don't clash with the getters.
 */

fun EditText.getStringText(): String = stringText

fun KoinComponent.getResources(): Resources = resources

/**
 * The same as KoinComponent.getResources(), called as getResources(component).
 */
@JvmName("getResourcesOf")
fun getResources(component: KoinComponent): Resources = component.resources

fun KoinComponent.getDisplayMetrics(): DisplayMetrics = displayMetrics
