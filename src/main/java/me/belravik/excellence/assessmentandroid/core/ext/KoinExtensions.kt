/*
 * Resource and dependency lookups for code outside Android components. get resolves from Koin's
 * root scope. Each KoinComponent helper reaches Resources, colors, fonts and drawables through the
 * Context registered in Koin. Koin must be started with a Context definition before any of these
 * run.
 */
package me.belravik.excellence.assessmentandroid.core.ext

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import androidx.annotation.IntegerRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import org.koin.core.KoinComponent
import org.koin.core.context.KoinContextHandler
import org.koin.core.get
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

/**
 * Resolves from the root scope only, never from a narrower scope; the qualifier and parameters
 * pass through unchanged.
 */
inline fun <reified T> get(qualifier: Qualifier? = null, noinline parameters: (() -> DefinitionParameters)? = null): T {
    val scope = KoinContextHandler.get()._scopeRegistry.rootScope
    return scope.get(qualifier, parameters)
}

/**
 * Top-level, so it can be called without a KoinComponent receiver; the value is in pixels as a
 * Float.
 */
fun getDimension(@DimenRes id: Int): Float {
    return get<Context>().resources.getDimension(id)
}

val KoinComponent.displayMetrics: DisplayMetrics
    get() = resources.displayMetrics

val KoinComponent.isLandscape: Boolean
    get() = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

fun KoinComponent.getColor(@ColorRes id: Int) : Int {
    // ContextCompat resolves the color against the Koin Context rather than through Resources
    // directly.
    return ContextCompat.getColor(get(), id)
}

fun KoinComponent.getInteger(@IntegerRes id: Int) : Int {
    return resources.getInteger(id)
}

fun KoinComponent.getString(@StringRes id: Int): String {
    return resources.getString(id)
}

fun KoinComponent.getString(@StringRes id: Int, vararg args: Any): String {
    return resources.getString(id, *args)
}

fun KoinComponent.getDimensionPixelSize(@DimenRes id: Int): Int {
    return resources.getDimensionPixelSize(id)
}

fun KoinComponent.getFont(@FontRes resId: Int) : Typeface? {
    return ResourcesCompat.getFont(get(), resId)
}

fun KoinComponent.getDrawable(@DrawableRes resId: Int): Drawable {
    // A null drawable fails the non-null assertion and throws NullPointerException instead of
    // returning null.
    return ContextCompat.getDrawable(get(), resId)!!
}

/**
 * The resource helpers in this file read through here, so they share that Context's configuration.
 */
val KoinComponent.resources: Resources
    get() = get<Context>().resources
