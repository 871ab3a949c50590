/*
 * An image element with an asset URL, a position, a layer and a fullscreen flag.
 */
package me.belravik.excellence.assessmentandroid.exam.entity

interface ImageElement : ChoiceElement, AssetUrlContainer, PositionalElement, LayeredElement {
    val fullscreen: Boolean
}
