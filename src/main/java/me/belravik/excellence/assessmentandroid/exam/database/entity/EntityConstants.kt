/*
 * Holds the table and column names used by the Room entities, with one nested object per table.
 * Room annotations such as @Entity and @ColumnInfo need compile-time constants, so these are const
 * values.
 */
package me.belravik.excellence.assessmentandroid.exam.database.entity

object EntityConstants {
    const val PREFIX_OPTION = "option_"
    const val LOCAL_ID = "local_id"
    const val REMOTE_ID = "remote_id"
    object Exam {
        const val TABLE_NAME = "exams"
        const val EXAM_ID = "exam_id"
    }
    object Element {
        const val TABLE_NAME = "elements"
        const val ELEMENT_ID = "element_id"
        /**
         * Queries must use the stored value, download_asset_path, not the constant's spelling.
         */
        const val DOWNLOADED_ASSET_PATH = "download_asset_path"
        const val ASSET_URL = "asset_url"
        /**
         * Element, Item and Scene all map their update time to the same column name, update_at.
         */
        const val UPDATE_AT = "update_at"
        const val ELEMENT_TYPE = "element_type"
    }

    object Item {
        const val TABLE_NAME = "items"
        const val ITEM_ID = "item_id"
        const val SKILL = "skill"
        const val UPDATE_AT = "update_at"
        const val ITEM_TYPE = "item_type"
    }
    object Scene {
        const val TABLE_NAME = "scenes"
        const val SCENE_ID = "scene_id"
        const val UPDATE_AT = "update_at"
        const val TIME_LIMIT = "time_limit"
    }
    /**
     * Only table names are defined for the two join tables.
     */
    object SceneElementsJoin {
        const val TABLE_NAME = "scene_elements_join"
    }
    object ItemElementsJoin {
        const val TABLE_NAME = "item_elements_join"
    }
}
