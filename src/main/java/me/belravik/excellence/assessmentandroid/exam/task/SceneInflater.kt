/*
 * Declares the factory through which exam elements become views. Each method takes an element
 * entity, plus a theme where styling applies, and returns the view to use. The item tasks then
 * wire up those views: PairsMatchingItemTask draws on a MatchingView, and RecordItemTask looks up
 * its recorder and player icons inside the view it is given.
 */
package me.belravik.excellence.assessmentandroid.exam.task

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.google.android.exoplayer2.ui.PlayerView

import me.belravik.excellence.assessmentandroid.exam.MatchingView
import me.belravik.excellence.assessmentandroid.exam.RepoView
import me.belravik.excellence.assessmentandroid.exam.TextOrderLayout
import me.belravik.excellence.assessmentandroid.exam.TextWithBlanksView
import me.belravik.excellence.assessmentandroid.exam.entity.AudioElement
import me.belravik.excellence.assessmentandroid.exam.entity.BackgroundAudio
import me.belravik.excellence.assessmentandroid.exam.entity.BagOfWordsElement
import me.belravik.excellence.assessmentandroid.exam.entity.ChoiceOfSetTextElement
import me.belravik.excellence.assessmentandroid.exam.entity.DialogElement
import me.belravik.excellence.assessmentandroid.exam.entity.ImageChoiceElement
import me.belravik.excellence.assessmentandroid.exam.entity.ImageElement
import me.belravik.excellence.assessmentandroid.exam.entity.PositionalElement
import me.belravik.excellence.assessmentandroid.exam.entity.RecordElement
import me.belravik.excellence.assessmentandroid.exam.entity.RepoElement
import me.belravik.excellence.assessmentandroid.exam.entity.TextChoiceElement
import me.belravik.excellence.assessmentandroid.exam.entity.TextWithBlanksElement
import me.belravik.excellence.assessmentandroid.exam.entity.Theme
import me.belravik.excellence.assessmentandroid.exam.entity.VideoElement

interface SceneInflater {

    fun inflateTextWithBlanks(element: TextWithBlanksElement, theme: Theme) : TextWithBlanksView

    fun inflateImageChoice(element: ImageChoiceElement) : ImageView

    /**
     * Callers that omit attach pass true.
     */
    fun inflateImage(element: ImageElement, attach: Boolean = true) : View

    fun inflateDialog(element: DialogElement, theme: Theme) : View

    fun inflateTextChoice(element: TextChoiceElement, theme: Theme) : TextView

    fun inflateTextChoiceOfSet(element: ChoiceOfSetTextElement, theme: Theme) : TextView

    fun inflateModalIcon(element: PositionalElement) : ImageView

    fun inflateAudioButton(element: AudioElement) : View

    fun inflateVideo(element: VideoElement) : PlayerView

    /**
     * The result is nullable, so callers must handle a null return.
     */
    fun addBackgroundAudio(element: BackgroundAudio) : String?

    fun addSceneBackgroundAudio(element: BackgroundAudio) : String?

    fun inflateTextOrder(element: BagOfWordsElement) : TextOrderLayout

    /**
     * RecordItemTask.addRecorder looks up R.id.recorder and R.id.player in a view like the one
     * returned here.
     */
    fun inflateRecorder(element: RecordElement) : View

    /**
     * Takes no element, only a theme; the returned view is the type that
     * PairsMatchingItemTask.matchingView holds.
     */
    fun inflateMatchingView(theme: Theme) : MatchingView

    fun inflateRepo(element: RepoElement) : RepoView
}
