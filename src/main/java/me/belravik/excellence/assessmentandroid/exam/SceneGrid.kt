/*
 * Maps a 32 by 18 cell grid onto the display and turns grid coordinates and sizes into pixel
 * values and FrameLayout layout parameters. The init block sets cellSize first, because
 * multiplier, the overall size and the fixed control positions all derive from it. Each element's
 * layout params combine a size with left and top margins taken from the element's x and y in
 * cells. The size comes from the downloaded file via BitmapUtils, from the element's own cell
 * dimensions, or defaults to wrap content.
 */
package me.belravik.excellence.assessmentandroid.exam

import android.graphics.Point
import android.util.Size
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import me.belravik.excellence.assessmentandroid.core.ext.getDisplayMetrics
import me.belravik.excellence.assessmentandroid.core.file.BitmapUtils
import me.belravik.excellence.assessmentandroid.exam.entity.ImageElement
import me.belravik.excellence.assessmentandroid.exam.entity.InSpaceElement
import me.belravik.excellence.assessmentandroid.exam.entity.PositionalElement
import me.belravik.excellence.assessmentandroid.exam.entity.VideoElement
import org.koin.core.KoinComponent
import org.koin.core.inject

class SceneGrid: KoinComponent {

  /**
   * The display width and height are read once, when the companion is first initialized, so every
   * SceneGrid uses those same values.
   */
  private companion object :KoinComponent {

    const val BASE_CELL_SIZE = 166.7
    private val DISPLAY_WIDTH = getDisplayMetrics().widthPixels.toFloat()
    private val DISPLAY_HEIGHT = getDisplayMetrics().heightPixels.toFloat()
  }

  private val bitmapUtils by inject<BitmapUtils>()

  val cellSize: Float

  // Ratio of the cell size to the base cell size, used to scale pixel sizes.
  val multiplier: Double

  val continuePosition: Point
  val hintPosition: Point
  val modalPosition: Point
  val timerPosition: Point

  val size: Size

  init {
    // This must run before the lines below, which all read cellSize.
    cellSize = calculateCellSize()
    multiplier = cellSize / BASE_CELL_SIZE
    // With a 60 px cell, this gives 1920 x 1080.
    this.size = adjustCellSize(32f, 18f)
    // Arguments are column then row in cells, so with a 60 px cell this is x 810, y 1620.
    this.continuePosition = adjustPosition(13.5f, 27f)
    this.hintPosition = adjustPosition(1f, 1f)
    this.modalPosition = adjustPosition(5f, 1f)
    this.timerPosition = adjustPosition(.5f, 27f)
  }

  // Largest cell size that fits a 32 x 18 grid on the display.
  private fun calculateCellSize(): Float {
    // On a 1280 x 800 display, 800 / 18 ≈ 44.4, and 44.4 × 32 ≈ 1422 exceeds 1280, so the width
    // limits the cell to 40. On a 1920 x 1080 display, 60 × 32 = 1920 is not greater, so 60 is
    // kept.
    val squreCellSize = DISPLAY_HEIGHT / 18f

    return if (squreCellSize * 32f > DISPLAY_WIDTH) {
      DISPLAY_WIDTH / 32f
    } else {
      squreCellSize
    }
  }

  /**
   * toInt truncates, so fractional pixels are dropped.
   */
  fun adjustPosition(position: Float): Int = (cellSize * position).toInt()

  fun adjustCellSize(size: Float): Int = (cellSize * size).toInt()

  fun adjustCellSize(width: Float, height: Float): Size =
      Size(adjustCellSize(width), adjustCellSize(height))

  /**
   * Scales a pixel value meant for the base cell size. With a 60 px cell the multiplier is about
   * 0.36, so 500 becomes 179.
   */
  fun adjustPixelSize(size: Int): Int = (multiplier * size).toInt()

  fun adjustPixelSize(width: Int, height: Int): Size =
      Size(adjustPixelSize(width), adjustPixelSize(height))

  fun adjustPosition(column: Float, row: Float): Point =
      Point(adjustCellSize(column), adjustCellSize(row))

  val newFullscreenParams: FrameLayout.LayoutParams
    get() = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)

  val newWrapContentParams: FrameLayout.LayoutParams
    get() = FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)

  val newWrapContentSize: Size
    get() = Size(WRAP_CONTENT, WRAP_CONTENT)

  // Calculates appropriate layout parameters for ImageView positioned in the grid.
  fun imageLayoutParams(element: ImageElement): FrameLayout.LayoutParams {
    val size: Size = bitmapUtils.findImageSize(element.downloadedUrl)
    return positionalLayoutParam(element, size)
  }

  /**
   * Sizes the view from the downloaded file the same way images are sized.
   */
  fun videoLayoutParams(element: VideoElement): FrameLayout.LayoutParams {
    val size: Size = bitmapUtils.findImageSize(element.downloadedUrl)
    return positionalLayoutParam(element, size)
  }

  fun inSpaceLayoutParams(element: InSpaceElement): FrameLayout.LayoutParams {
    // A width or height of zero or less means wrap content; otherwise the cell count is scaled, so
    // 4 cells at 60 px give 240.
    val width: Int = if (element.width > 0) adjustCellSize(element.width.toFloat()) else WRAP_CONTENT
    val height: Int =
        if (element.height > 0) adjustCellSize(element.height.toFloat()) else WRAP_CONTENT
    return positionalLayoutParam(element, Size(width, height))
  }

  /**
   * The size defaults to wrap content, and the element's xPos and yPos, given in cells, become
   * pixel left and top margins.
   */
  fun positionalLayoutParam(
    element: PositionalElement,
    size: Size = newWrapContentSize
  ): FrameLayout.LayoutParams {
    val lParams = FrameLayout.LayoutParams(size.width, size.height)
    lParams.leftMargin = adjustPosition(element.xPos)
    lParams.topMargin = adjustPosition(element.yPos)
    return lParams
  }
}
