/*
 * Display settings shared by scenes and items. It has no table of its own: it is embedded, so each
 * field becomes a column of the owning table, with xPos and yPos stored as x and y.
 */
package me.belravik.excellence.assessmentandroid.exam.database.entity

import androidx.room.ColumnInfo

data class EntityOption(
    val delay: Int,
    @ColumnInfo(name = "x") val xPos: Float,
    @ColumnInfo(name = "y") val yPos: Float,
    val zIndex: Int,
    val set: String,
    val width: Float,
    val height: Float,
    val textAlign: String,
    val type: String,
    val display: String,
    val autoplay: Boolean,
    val fullscreen: Boolean,
    val style: String,
    val loop: Boolean,
    val fontSize: String,
    val hint: String?,
    val autocontinue: Boolean
)
