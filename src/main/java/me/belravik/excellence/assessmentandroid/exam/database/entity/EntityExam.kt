/*
 * Room row for one exam, keyed by a generated local id, with the server id in the exam_id column.
 */
package me.belravik.excellence.assessmentandroid.exam.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName =  EntityConstants.Exam.TABLE_NAME)
data class EntityExam (

    @PrimaryKey(autoGenerate = true)
    val id : Long = 0L,

    @ColumnInfo(name =  EntityConstants.Exam.EXAM_ID)
    val remoteId : String,

    @ColumnInfo
    var name : String,
    @ColumnInfo
    var active: Boolean,
    @ColumnInfo
    var theme : String?,
    @ColumnInfo(name = "update_at")
    var updateAt: String,

    val imageUrl : String?,
    val downloadSize : Long,

    @Ignore
    val downloadAllowed : Boolean = false
)
