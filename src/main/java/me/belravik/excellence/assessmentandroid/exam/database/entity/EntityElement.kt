/*
 * Room row for one element, keyed by a locally generated id, with the server's id in the
 * element_id column.
 */
package me.belravik.excellence.assessmentandroid.exam.database.entity

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Because options is embedded, its fields become columns of this table. downloadAssetPath is the
 * only var and stays null until a path is assigned.
 */
@Entity(tableName = EntityConstants.Element.TABLE_NAME)
data class EntityElement(
    @PrimaryKey(autoGenerate = true)
    val id : Long = 0L,
    @ColumnInfo(name =  EntityConstants.Element.ELEMENT_ID)
    val remoteId: String,
    @ColumnInfo(name = EntityConstants.Element.ELEMENT_TYPE)
    val elementType: String,
    @ColumnInfo
    val value: String,
    @Embedded @ColumnInfo val options: EntityOption,
    @ColumnInfo(name =  EntityConstants.Element.UPDATE_AT)
    val updateAt: String,
    @ColumnInfo(name =  EntityConstants.Element.ASSET_URL)
    val assetUrl: String,
    @ColumnInfo(name = EntityConstants.Element.DOWNLOADED_ASSET_PATH)
    var downloadAssetPath: String? = null
)
