/*
 * Typed lookup in sequences, and a substring scan that reports each match offset.
 */
package me.belravik.excellence.assessmentandroid.core.ext

inline fun <reified T> Sequence<*>.findTyped(block: (T) -> Boolean) = find { it is T && block(it) } as? T

fun <T: CharSequence> T.findAll(target: String, block: (Int) -> Unit) {
    var offset = 0
    while (true) {
        offset = indexOf(string = target, startIndex = offset, ignoreCase = false)
        if (offset > -1) block(offset) else break
        // Stepping one past a hit keeps overlaps: "aa" in "aaa" reports 0, then 1.
        offset += 1
    }
}
