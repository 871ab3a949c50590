/*
 * Builds an exam scene by stacking full-grid FrameLayout layers, one per z index, and placing each
 * element's view into its layer. Each inflate method gets a configured view from the injected
 * ElementFactory or builds one itself. It then picks layout params from SceneGrid and passes the
 * view to addViewToLayout, which first creates any missing layers. Layers are added in index
 * order, so higher indices draw above lower ones. Images are loaded afterwards with Glide, and
 * background audio is handed to AudioPool.
 */
package me.belravik.excellence.assessmentandroid.exam

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ui.PlayerView

import org.koin.core.KoinComponent
import org.koin.core.inject

import me.belravik.excellence.assessmentandroid.core.audio.AudioPool
import me.belravik.excellence.assessmentandroid.core.ext.updatePositionOnParent
import me.belravik.excellence.assessmentandroid.core.file.BitmapUtils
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
import me.belravik.excellence.assessmentandroid.exam.task.SceneInflater
import me.belravik.excellence.assessmentandroid.exam.view.ElementFactory

class SceneLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0):
    FrameLayout(context, attrs, defStyleAttr),
    SceneInflater,KoinComponent {
    private val grid by inject<SceneGrid>()
    /**
     * The layer at list index i holds the views with z index i. The list mirrors the layer
     * children of this frame, so any reset must clear both together.
     */
    private val zLayouts = mutableListOf<FrameLayout>()
    private val elementFactory by inject<ElementFactory>()
    private val bitmapUtils : BitmapUtils by inject()
    private val audioPool by inject<AudioPool>()

    var scenePosition = -1

    init {
        // Lets child views draw beyond their own bounds instead of being cut off at the edges.
        clipChildren = false
    }

    fun removeAllSceneViews() {
        removeAllViews()
        // Without this clear, later inserts would go into layers that are no longer attached, and
        // those views would never show.
        zLayouts.clear()
    }

    override fun inflateImage(element: ImageElement, attach: Boolean): ImageView {
        val view = elementFactory.prepareImageView(element)
        // Layout params are set even when attach is false, so a caller that adds the view itself
        // still gets the grid's size and place.
        view.layoutParams = if (element.fullscreen) {
            grid.newFullscreenParams
        } else {
            grid.imageLayoutParams(element)
        }
        if (attach) {
            addViewToLayout(view, view.layoutParams, element.zIndex)
        }
        // The image loads whether or not the view was attached. Glide is bound to the Context held
        // by Koin rather than to this view's context.
        Glide.with(getKoin().get<Context>()).load(element.downloadedUrl).into(view)
        return view
    }

    override fun inflateTextChoiceOfSet(element: ChoiceOfSetTextElement, theme: Theme): TextView {
        val view = elementFactory.prepareTextChoiceOfSet(element, theme)
        addViewToLayout(view, grid.inSpaceLayoutParams(element), element.zIndex)
        return view
    }

    override fun inflateTextChoice(element: TextChoiceElement, theme: Theme): TextView {
        val view = elementFactory.prepareChoiceText(element, theme)
        addViewToLayout(view, grid.inSpaceLayoutParams(element), element.zIndex)
        return view
    }

    override fun inflateImageChoice(element: ImageChoiceElement): ImageView {
        val view = elementFactory.prepareChoiceImage(element)
        addViewToLayout(view, grid.imageLayoutParams(element), element.zIndex)
        Glide.with(getKoin().get<Context>()).load(element.downloadedUrl).into(view)
        return view
    }

    override fun inflateRepo(element: RepoElement): RepoView {
        val view = elementFactory.prepareRepo()
        addViewToLayout(view, grid.imageLayoutParams(element), element.zIndex)
        Glide.with(getKoin().get<Context>()).load(element.downloadedUrl).into(view)
        return view
    }

    override fun inflateMatchingView(theme: Theme): MatchingView {
        val view = MatchingView(context)
        view.color = theme.matchingLineColor
        view.glowColor = theme.matchingLineGlowColor
        // No z index is passed, so the matching lines go into layer 0, the bottom layer, and span
        // the full grid.
        addViewToLayout(view, grid.newFullscreenParams)
        return view
    }

    override fun inflateDialog(element: DialogElement, theme: Theme): TextView {
        val view = elementFactory.prepareDialog(element, theme)
        addViewToLayout(view, grid.inSpaceLayoutParams(element), element.zIndex)
        // Padding scales with the grid cell: a cellSize of 30 gives 15 left, 6 top, 20 right and 6
        // bottom.
        view.setPadding(
            (grid.cellSize / 2).toInt(),
            (grid.cellSize / 5f).toInt(),
            (grid.cellSize / 1.5).toInt(),
            (grid.cellSize / 5f).toInt()
        )
        return view
    }

    override fun inflateVideo(element: VideoElement): PlayerView {
        val view = elementFactory.prepareVideoView(this)
        val params = if (element.fullscreen) {
            grid.newFullscreenParams
        } else {
            grid.videoLayoutParams(element)
        }
        // Passing the current layer count always creates a new layer above every existing one. For
        // example, with layers 0 to 2 present, the video gets a new layer 3.
        addViewToLayout(view, params, zLayouts.size)
        return view
    }

    override fun inflateRecorder(element: RecordElement): View {
        // The factory receives the topmost existing layer, or null when there is none yet. This
        // value is read before the recorder's own new layer is added above it.
        val view = elementFactory.prepareRecorder(zLayouts.lastOrNull())
        addViewToLayout(view, grid.positionalLayoutParam(element), zLayouts.size)
        return view
    }

    override fun addBackgroundAudio(element: BackgroundAudio): String? {
        return audioPool.addBackgroundAudio(element)
    }

    override fun inflateAudioButton(element: AudioElement): View {
        val view: View = elementFactory.prepareVoiceButton()
        // Like the video and the recorder, the button gets a fresh layer on top of all others.
        addViewToLayout(view, grid.positionalLayoutParam(element), zLayouts.size)
        return view
    }

    override fun addSceneBackgroundAudio(element: BackgroundAudio): String? {
        return audioPool.addSceneBackgroundAudio(element)
    }

    override fun inflateModalIcon(element: PositionalElement): ImageView {
        val view = ImageView(context)
        // The view goes into layer 0. The element only sizes it, and its final place comes from
        // grid.modalPosition.
        addViewToLayout(view, grid.positionalLayoutParam(element))
        view.updatePositionOnParent(grid.modalPosition)
        bitmapUtils.loadExamModalButton(view)
        return view
    }

    override fun inflateTextOrder(element: BagOfWordsElement): TextOrderLayout {
        val layout = TextOrderLayout(context)
        addViewToLayout(layout, grid.inSpaceLayoutParams(element), element.zIndex)
        return layout
    }

    override fun inflateTextWithBlanks(element: TextWithBlanksElement, theme: Theme): TextWithBlanksView {
        val view = elementFactory.prepareTextWithBlanks(element, theme)
        addViewToLayout(view, grid.inSpaceLayoutParams(element), element.zIndex)
        return view
    }

    private fun addViewToLayout(view: View, layoutParams: ViewGroup.LayoutParams, zIndex: Int = 0) {
        ensureZIndexWithLayouts(zIndex)
        zLayouts[zIndex].addView(view, layoutParams)
    }

    // Adds grid-sized layer layouts until one exists for every index up to zIndex.
    private fun ensureZIndexWithLayouts(zIndex: Int) {
        // Only non-negative indices create layers, so callers are expected to pass a zIndex of 0
        // or more.
        if (zIndex >= 0) {
            // Example: with layers 0 and 1 present and zIndex 3, the loop skips 0 and 1 and
            // appends layers 2 and 3 in that order, keeping list index equal to z index.
            for (i in 0..zIndex) {
                if (i > zLayouts.lastIndex) {
                    val layout = FrameLayout(context)
                    addView(layout, FrameLayout.LayoutParams(grid.size.width, grid.size.height))
                    zLayouts.add(layout)
                }
            }
        }
    }
}
