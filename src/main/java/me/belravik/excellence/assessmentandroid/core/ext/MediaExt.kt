/*
 * ExoPlayer completion hook and a lazy Glide URL wrapper.
 */
package me.belravik.excellence.assessmentandroid.core.ext

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer

import me.belravik.excellence.assessmentandroid.core.data.GoogleApisGlideUrl

fun SimpleExoPlayer.doOnComplete(completeBlock: () -> Unit) {
    this.addListener(object : Player.EventListener {
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            if (playbackState == Player.STATE_ENDED) {
                // The listener removes itself first, so the block runs once, on the first
                // STATE_ENDED.
                this@doOnComplete.removeListener(this)
                completeBlock()
            }
        }
    })
}

/**
 * The wrapper is built on first access; a null url yields null.
 */
fun googleApisGlideUrl(url: String?) : Lazy<GoogleApisGlideUrl?> = lazy {
    url?.let { GoogleApisGlideUrl(it) }
}
