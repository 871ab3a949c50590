/*
 * Measures free space at a path once, at construction, and compares it with neededBytes. For
 * example, 500 free against 800 needed gives enoughBytes false and lack 300.
 */
package me.belravik.excellence.assessmentandroid.core.file

import android.os.StatFs

class StorageSnapshot(
    val path: String,
    val neededBytes: Long
) {
    /**
     * Показывает сколько байт доступно
     */
    val free: Long
    val enoughBytes: Boolean
    val lack: Long

    init {
        val stat = StatFs(path)
        free = stat.blockSizeLong * stat.availableBlocksLong
        enoughBytes = free > neededBytes
        lack = if (enoughBytes) 0 else neededBytes - free
    }
}
