/*
 * Builds the Android views that display exam elements, one factory method per element kind, each
 * returning a configured view that is not yet attached to any parent. Every view is created with
 * the Context passed to the constructor. Text views take their typeface from the given Theme, and
 * most take colors and sizes from the element. Choice text and choice-of-set text are built by
 * prepareInteractiveText, and choice images by prepareImageView, so edits to those two base
 * builders also change the derived views. The bitmap helper is injected through Koin and only
 * loads images into the recorder, player and audio buttons.
 */
package me.belravik.excellence.assessmentandroid.exam.view

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.google.android.exoplayer2.ui.PlayerView

import me.belravik.excellence.assessmentandroid.R
import me.belravik.excellence.assessmentandroid.core.ext.getColor
import me.belravik.excellence.assessmentandroid.core.ext.getDimension
import me.belravik.excellence.assessmentandroid.core.ext.getDimensionPixelSize
import me.belravik.excellence.assessmentandroid.core.ext.setTextColorRes
import me.belravik.excellence.assessmentandroid.core.file.BitmapUtils
import me.belravik.excellence.assessmentandroid.databinding.RecordViewBinding
import me.belravik.excellence.assessmentandroid.exam.RepoView
import me.belravik.excellence.assessmentandroid.exam.TextWithBlanksView
import me.belravik.excellence.assessmentandroid.exam.entity.ChoiceOfSetTextElement
import me.belravik.excellence.assessmentandroid.exam.entity.DialogElement
import me.belravik.excellence.assessmentandroid.exam.entity.FontSize
import me.belravik.excellence.assessmentandroid.exam.entity.ImageChoiceElement
import me.belravik.excellence.assessmentandroid.exam.entity.ImageElement
import me.belravik.excellence.assessmentandroid.exam.entity.TextChoiceElement
import me.belravik.excellence.assessmentandroid.exam.entity.TextWithBlanksElement
import me.belravik.excellence.assessmentandroid.exam.entity.Theme

import org.koin.core.KoinComponent
import org.koin.core.inject

class ElementFactory(private val context: Context) : KoinComponent {
    /**
     * Injected lazily, so it is first resolved from Koin when prepareRecorder or
     * prepareVoiceButton runs.
     */
    private val bitmapUtil: BitmapUtils by inject()

    fun prepareRepo() = RepoView(context)

    fun prepareImageView(element: ImageElement) = ImageView(context).also {
        // Fullscreen images are cropped so they fill the view. Other images are scaled so the
        // whole image fits inside the view, and they are never enlarged.
        it.scaleType = if(element.fullscreen) ImageView.ScaleType.CENTER_CROP else ImageView.ScaleType.CENTER_INSIDE
    }

    /**
     * The container only supplies layout params to the inflated root, since attachToRoot is false.
     * The cast assumes the root of view_player is a PlayerView, and any other root type throws
     * ClassCastException.
     */
    fun prepareVideoView(container: ViewGroup) = LayoutInflater
        .from(context)
        .inflate(R.layout.view_player, container, false)
        .let { it as PlayerView }
        .also {
            // Hides the player's built-in playback controls.
            it.useController = false
        }

    /**
     * With a null parent, the layout params on the root in the XML are ignored. The returned root
     * already has the record and play images loaded.
     */
    fun prepareRecorder(parent: ViewGroup?) = RecordViewBinding
        .inflate(LayoutInflater.from(context), parent, false)
        .also {
            bitmapUtil.loadRecordButton(it.recorder)
            bitmapUtil.loadPlayButton(it.player)
        }.root


    fun prepareDialog(element: DialogElement, theme: Theme) = TextView(context).also {
        it.text = element.text
        it.typeface = theme.font
        it.gravity = element.textGravity
        element.style.applyBackground(it)
        it.setTextColor(element.style.colorValue)
        // Adds 1 pixel of extra spacing and multiplies line height by 0.63, so lines sit closer
        // together than the default.
        it.setLineSpacing(1f, 0.63f)
        it.textSize = element.fontSize.get
        // The same dimension is used for all four sides.
        val padding = getDimensionPixelSize(R.dimen.exam_dialog_padding)
        it.setPadding(padding, padding, padding, padding)
    }

    /**
     * Styled the same way as prepareDialog, but sets no text, line spacing or padding here.
     */
    fun prepareTextWithBlanks(element: TextWithBlanksElement, theme: Theme) =
        TextWithBlanksView(context).also {
            it.typeface = theme.font
            it.gravity = element.textGravity
            element.style.applyBackground(it)
            it.setTextColor(element.style.colorValue)
            it.textSize = element.fontSize.get
        }

    fun prepareInteractiveText(value: String?, fontSize: FontSize = FontSize.DEFAULT, theme: Theme = Theme.DEFAULT) =
        TextView(context).also {
            it.text = value
            it.typeface = theme.font
            it.gravity = Gravity.CENTER
            it.elevation = getDimension(R.dimen.exam_bubble_elevation)
            // Background and text color come from fixed resources rather than from the element's
            // style, so every interactive text shares one look whatever the element's style is.
            it.setBackgroundResource(R.drawable.interactive_text_bg_selector)
            it.setTextColorRes(R.color.exam_text_choice_text)
            // No extra spacing is added, and line height is multiplied by 0.7.
            it.setLineSpacing(0f, 0.7f)
            it.textSize = fontSize.get
        }

    /**
     * Keeps the scale type chosen from the fullscreen flag. Padding is zeroed after the background
     * is set because setting a background drawable can apply that drawable's own padding.
     */
    fun prepareChoiceImage(element: ImageChoiceElement) = prepareImageView(element).also {
        it.setBackgroundResource(R.drawable.interactive_text_bg_selector)
            it.setPadding(0, 0, 0, 0)
    }

    fun prepareChoiceText(element: TextChoiceElement, theme: Theme) =
        prepareInteractiveText(element.value, element.fontSize, theme)

    fun prepareVoiceButton() = ImageView(context).also {
        bitmapUtil.loadAudioButton(it)
    }

    fun prepareTextChoiceOfSet(element: ChoiceOfSetTextElement, theme: Theme) = prepareInteractiveText(element.value, element.fontSize, theme)
        .also {
            // Only the TEENAGER theme together with set "B" drops the interactive background and
            // switches to black text. Every other combination keeps the default interactive style.
            if(theme == Theme.TEENAGER && element.set == "B") {
                it.background = null
                it.setTextColor(getColor(R.color.black))
            }
        }
}
