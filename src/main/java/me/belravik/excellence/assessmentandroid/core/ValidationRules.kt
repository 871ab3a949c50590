/*
 * Text checks: length within a range, a name of an ASCII letter then letters or digits, and email
 * format.
 */
package me.belravik.excellence.assessmentandroid.core

import androidx.core.util.PatternsCompat

fun CharSequence.lengthInRange(range: IntRange): Boolean = length in range

private val USER_NAME_PATTERN = Regex("""^[a-zA-Z][a-zA-Z0-9]*$""")
fun CharSequence.isValidUserName(): Boolean = USER_NAME_PATTERN.matches(this)

fun CharSequence.isValidEmail(): Boolean = PatternsCompat.EMAIL_ADDRESS.matcher(this).matches()
