/*
 * Link table pairing a scene's remoteId with an element id. Each pair is stored at most once, and
 * deleting the scene removes all its rows.
 */
package me.belravik.excellence.assessmentandroid.exam.database.entity

import androidx.room.Entity
import androidx.room.ForeignKey

@Entity(
    primaryKeys = ["sceneId", "elementId"],
    foreignKeys = [ForeignKey(
        EntityScene::class,
        ["remoteId"],
        ["sceneId"],
        onDelete = ForeignKey.CASCADE
    )]
)
data class EntitySceneElementsJoin(
    val sceneId: String,
    val elementId: String
)
