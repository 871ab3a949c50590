/*
 * Positional, autoplaying video asset with loop, fullscreen and a mutable auto-continue flag.
 */
package me.belravik.excellence.assessmentandroid.exam.entity

interface VideoElement : AssetUrlContainer, PositionalElement, AutoPlayElement {
    var autoContinue: Boolean

    val loop: Boolean
    val fullscreen: Boolean
}
