/*
 * Room link table pairing an item's remoteId with an element id. The composite key rejects
 * duplicate pairs, and the rows cascade away with their item.
 */
package me.belravik.excellence.assessmentandroid.exam.database.entity

import androidx.room.Entity
import androidx.room.ForeignKey

@Entity(
    primaryKeys = ["itemId", "elementId"],
    foreignKeys = [ForeignKey(
        EntityItem::class,
        ["remoteId"],
        ["itemId"],
        onDelete = ForeignKey.CASCADE
    )]
)
data class EntityItemElementsJoin(
    val itemId: String,
    val elementId: String
)
