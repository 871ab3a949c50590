/*
 * Builds ExoPlayer instances that play a local audio file, getting the Android Context from Koin.
 * simpleExoPlayer creates the player and prepares it with a progressive media source that reads
 * the URI through FileDataSource. playerStatus wraps such a player in a PlayerStatus with false
 * and null.
 */
package me.belravik.excellence.assessmentandroid.exam.audio

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.FileDataSource
import me.belravik.excellence.assessmentandroid.core.audio.PlayerStatus
import org.koin.core.KoinComponent
import org.koin.core.get

class MediaFactory : KoinComponent {

    fun playerStatus(audioUri: Uri): PlayerStatus {
        return PlayerStatus(simpleExoPlayer(audioUri), false, null)
    }

    fun simpleExoPlayer(audioUri: Uri): SimpleExoPlayer {
        val player = ExoPlayerFactory.newSimpleInstance(get<Context>(), DefaultTrackSelector())
        // Preparing here hands callers a player that is already loading the file.
        player.prepare(mediaSource(audioUri))
        return player
    }

    private fun dataSource(audioUri: Uri): FileDataSource {
        val fileDataSource = FileDataSource()
        try {
            val dataSpec = DataSpec(audioUri)
            // The file is opened and closed once as a probe. A FileDataSourceException, such as
            // for a missing file, is caught, and the source is still returned.
            fileDataSource.open(dataSpec)
            fileDataSource.close()
        } catch (ex: FileDataSource.FileDataSourceException) {
        }
        return fileDataSource
    }

    private fun mediaSource(audioUri: Uri) =
        ProgressiveMediaSource.Factory(object : DataSource.Factory {
            // Each call creates a new FileDataSource, so each read gets its own instance.
            override fun createDataSource(): DataSource {
                return dataSource(audioUri)
            }
        }).createMediaSource(audioUri)
}
