package me.belravik.excellence.assessmentandroid.exam.database.entity

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique index on remoteId lets the element join table reference items by remoteId. Deleting a
 * scene deletes its items through sceneId.
 */
@Entity(
    "item",
    indices = [Index(value = ["remoteId"], unique = true)],
    foreignKeys = [ForeignKey(
        EntityScene::class,
        ["remoteId"],
        ["sceneId"],
        onDelete = ForeignKey.CASCADE
    )]
)
data class EntityItem(
    @PrimaryKey(true) val id: Long = 0,
    val remoteId: String,
    val order: Int,
    @Embedded val options: EntityOption,
    val updateAt: String,

    // define foreign key
    val sceneId: String,
    val itemType: String,
    val skill: String
)
