/*
 * Maps a size label to a multiplier and turns it into a text size scaled from the SceneGrid cell
 * size, which is resolved through Koin.
 */
package me.belravik.excellence.assessmentandroid.exam.entity

import me.belravik.excellence.assessmentandroid.core.ext.getResources
import me.belravik.excellence.assessmentandroid.exam.SceneGrid
import org.koin.core.KoinComponent

enum class FontSize(val label: String, val multiplier: Float) : KoinComponent {
    XS("xs", 0.54f),
    SM("sm", 0.65f),
    MD("md", 0.7f),
    LG("lg", 1.2f),
    XL("xl", 1.6f),
    /**
     * from never returns DEFAULT; an empty label falls to the else branch and gives MD.
     */
    DEFAULT("", FontSize.MD.multiplier);


    companion object {
        /**
         * A null or unrecognised label, for example "xxl", gives MD.
         */
        fun from(label: String?): FontSize {
            return when(label) {
                XS.label -> XS
                SM.label -> SM
                MD.label -> MD
                LG.label -> LG
                XL.label -> XL
                else -> MD
            }
        }
    }

    /**
     * Computed on each access as cell size times multiplier over scaledDensity; for example, a 100
     * px cell with LG at density 2 gives 60.
     */
    val get: Float
        get() {
            val grid: SceneGrid = getKoin().get()
            return (grid.cellSize * multiplier) / getResources(this).displayMetrics.scaledDensity
        }
}
