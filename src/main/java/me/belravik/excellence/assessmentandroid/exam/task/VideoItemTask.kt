/*
 * Plays a video item: addVideo stores the element and its PlayerView, then builds an ExoPlayer
 * from the downloaded local file and registers this task as its listener. Reaching the end while
 * playing, or any player error, sets hasBeingPlayed, which completed reports, and calls
 * completeBlock. The other hooks reach the player only through the view, so they do nothing until
 * one is attached; clearData releases it.
 */
package me.belravik.excellence.assessmentandroid.exam.task

import android.net.Uri
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import me.belravik.excellence.assessmentandroid.exam.audio.MediaFactory
import me.belravik.excellence.assessmentandroid.exam.entity.VideoElement
import org.koin.core.KoinComponent
import org.koin.core.inject
import java.io.File

class VideoItemTask : ItemTask(), Player.EventListener, KoinComponent {
    override val timerRequired: Boolean = false
    override val hintRequired: Boolean = false
    override val completed: Boolean
        get() = hasBeingPlayed
    override fun isValid(): Boolean = video?.second != null

    private val mediaFactory: MediaFactory by inject()
    private var video: Pair<VideoElement, PlayerView>? = null

    var hasBeingPlayed = false
        private set
    /**
     * Without an added element this is true.
     */
    private val shouldPlay: Boolean
        get() = video?.first?.autoPlay ?: true

    private val player: Player?
        get() = video?.second?.player

    fun addVideo(pair: Pair<VideoElement, PlayerView>) {
        video = pair
        configureVideo()
    }

    private fun configureVideo() {

        // With no downloaded path nothing is attached, so player stays null and the hooks below do
        // nothing.
        val uri = video?.first?.downloadedUrl?.let {
            Uri.fromFile(File(it))
        } ?: return

        val player = mediaFactory.simpleExoPlayer(uri).apply {
            hasBeingPlayed = false
        }

        video?.second?.player = player
        player.addListener(this)
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // An end reached while paused is not counted.
        if (playbackState == Player.STATE_ENDED && playWhenReady) {
            hasBeingPlayed = true
            completeBlock()
            // Looping videos restart from the beginning once finished
            if (video?.first?.loop == true) {
                player?.repeatMode = Player.REPEAT_MODE_ALL
                player?.seekTo(0)
            }
        }
    }

    override fun onPlayerError(error: ExoPlaybackException) {
        super.onPlayerError(error)
        // A failed video still counts as played so the item can complete.
        hasBeingPlayed = true
        completeBlock()
    }

    override fun onPause() {
        player?.apply {
            if (isPlaying) playWhenReady = false
        }
    }

    override fun onRestart() {
        player?.apply {
            if (playbackState == Player.STATE_READY && shouldPlay) {
                seekTo(0)
                playWhenReady = true
            }
        }
    }

    override fun clearData() {
        video?.second?.apply {
            // Only unfinished videos get their overlay cleared and playback stopped; the player is
            // released either way.
            if (!hasBeingPlayed) {
                overlayFrameLayout?.removeAllViews()
                player?.stop(false)
            }
            player?.release()
            player = null
        }
        video = null
    }

    fun playVideoIfNeeded() {
        if (shouldPlay)
            player?.playWhenReady = true
        else {
            video?.second?.useController = true
            video?.second?.showController()
        }
    }
}
