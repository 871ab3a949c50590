/*
 * Keeps one ExoPlayer per downloaded audio path, built on first request from a file URI through
 * the injected factories and cached in a map under that path. The add methods return the path as
 * the key that every other method takes. startPlay marks a player as started, and that flag
 * decides which players the resume and restart calls turn back on. End and error listeners are
 * stored per player so they can be replaced or removed, and clearing stops, releases and drops
 * players, after which a key must be added again.
 */
package me.belravik.excellence.assessmentandroid.core.audio

import androidx.core.net.toUri

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer

import me.belravik.excellence.assessmentandroid.core.file.FileFactory
import me.belravik.excellence.assessmentandroid.exam.audio.MediaFactory
import me.belravik.excellence.assessmentandroid.exam.entity.AudioElement
import me.belravik.excellence.assessmentandroid.exam.entity.BackgroundAudio

import org.koin.core.KoinComponent
import org.koin.core.inject

class AudioPool : KoinComponent{

    /**
     * Adding the same path twice reuses the existing entry, so the loop setting and block are
     * applied again to the shared player.
     */
    private val players = mutableMapOf<String, PlayerStatus>()

    private val fileFactory: FileFactory by inject()
    private val mediaFactory: MediaFactory by inject()

    fun addAudio(
        downloadedUrl: String?,
        loop: Boolean = false,
        block: (SimpleExoPlayer) -> Unit = {}
    ): String? {
        // A null path creates no player and returns null, so the caller gets no key.
        return if (downloadedUrl != null) {
            val mPlayer = getOrCreatePlayer(downloadedUrl)
            // Repeat mode is only turned on here; passing false later keeps an earlier loop
            // setting.
            if (loop) {
                mPlayer.repeatMode = Player.REPEAT_MODE_ALL
            }
            block(mPlayer)
            downloadedUrl
        } else null
    }

    fun getOrCreatePlayer(audioPath: String): SimpleExoPlayer {
        val status: PlayerStatus = players[audioPath] ?: let {
            val uri = fileFactory.new(audioPath).toUri()
            val mediaSource = mediaFactory.playerStatus(uri)
            players[audioPath] = mediaSource
            mediaSource
        }
        return status.player
    }

    fun addAudio(audioElement: AudioElement): String? {
        return addAudio(audioElement.downloadedUrl)
    }

    fun addBackgroundAudio(audio: BackgroundAudio): String? {
        return addAudio(audio.downloadedUrl, audio.loop)
    }

    fun addSceneBackgroundAudio(audio: BackgroundAudio): String? {
        return addAudio(audio.downloadedUrl, audio.loop) {
            // This volume change applies to the cached player, so any other add of the same path
            // gets it too.
            it.volume = 0.1f
        }
    }

    fun startPlay(key: String) {
        players[key]?.apply {
            // isPlaying is set only here and pausing never clears it, so it records that the key
            // was started and lets resumeAllAudios play it again.
            if (!isPlaying) {
                player.playWhenReady = true
                isPlaying = true
            }
        }
    }

    fun pauseAllAudios() {
        players.values.toList().forEach {
            it.player.playWhenReady = false
        }
    }

    fun resumeAllAudios() {
        players.values.toList().forEach {
            if (it.isPlaying) {
                it.player.playWhenReady = true
            }
        }
    }

    fun restartAllAudios() {
        players.values.toList().filter { it.isPlaying }.forEach {
            it.player.apply {
                seekTo(0)
                playWhenReady = true
            }
        }
    }

    fun setStatusListenerToPlayer(
        key: String,
        onEndedPlay: () -> Unit = {},
        onErrorPlay: (ExoPlaybackException) -> Unit = {}
    ) {
        players[key]?.apply {
            // Removing the previous listener keeps at most one listener registered per player.
            listener?.let {
                this.player.removeListener(it)
            }
            listener = object : Player.EventListener {
                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                    when (playbackState) {
                        // Only the ended state is forwarded; every other state is ignored.
                        Player.STATE_ENDED -> {
                            onEndedPlay()
                        }
                        else -> {
                        }
                    }
                }

                override fun onPlayerError(error: ExoPlaybackException) {
                    super.onPlayerError(error)
                    onErrorPlay(error)
                }
            }
            player.addListener(listener!!)
        }
    }

    fun clearPlayer(key: String) {
        val playerStatus = players[key]
        playerStatus?.apply {
            player.playWhenReady = false
            player.seekToDefaultPosition()
            // stop(true) also resets the player before release; the key has to be added again to
            // be used.
            player.stop(true)
            listener?.let { player.removeListener(it) }
            player.release()
            players.remove(key)
        }
    }

    fun clearAllPlayers() {
        players.values.forEach {
            it.player.apply {
                playWhenReady = false
                stop()
                it.listener?.let { removeListener(it) }
                release()
            }
        }
        players.clear()
    }

    /**
     * Pauses every other player and plays this one from the start, detaching its stored listener
     * during these steps and reattaching it afterwards; isPlaying is left unchanged.
     */
    fun playOnly(only: String) {
        players[only]?.apply {
            listener?.let { player.removeListener(it) }
            players.toList().forEach {
                if (it.first != only) {
                    it.second.player.playWhenReady = false
                }
            }
            this.player.seekTo(0)
            this.player.playWhenReady = true
            listener?.let { this.player.addListener(it) }
        }
    }

    fun resumeAllBut(but: String) {
        players.forEach{
            // Only players marked as started are resumed, and the excluded key is paused even if
            // it was playing.
            if (it.key != but && it.value.isPlaying){
                it.value.player.playWhenReady = true
            }
        }
        players[but]?.player?.playWhenReady = false
    }

    fun getSize() = players.size
}
