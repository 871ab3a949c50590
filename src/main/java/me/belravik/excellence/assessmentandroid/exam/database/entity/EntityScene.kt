/*
 * Room "scene" table for one exam screen. The unique index on remoteId is what lets the item table
 * and the join tables use that column as their foreign-key target.
 */
package me.belravik.excellence.assessmentandroid.exam.database.entity

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    "scene",
    indices = [Index(value = ["remoteId"], unique = true)]
)
data class EntityScene(
    @PrimaryKey(true)
    val id: Long = 0,
    val remoteId: String,
    val examId: String,
    val order: Int,
    val timeLimit: Int,
    val updateAt: String,
    @Embedded val options: EntityOption
)
