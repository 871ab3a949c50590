/*
 * Pairs a player with its started flag and the one listener AudioPool keeps registered on it.
 */
package me.belravik.excellence.assessmentandroid.core.audio

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer

data class PlayerStatus(
    val player: SimpleExoPlayer,
    var isPlaying: Boolean = false,
    var listener: Player.EventListener? = null
)
