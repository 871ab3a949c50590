/*
 * Audio with a key, display string and loop flag, plus URLs and auto-play.
 */
package me.belravik.excellence.assessmentandroid.exam.entity

interface BackgroundAudio : AssetUrlContainer, AutoPlayElement {
    val audioKey: String
    val display: String
    val loop: Boolean
}
