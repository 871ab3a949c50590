/*
 * Carries the missing and total byte counts from a failed space check. On first read, message is
 * built lazily as localized text with both counts shown as readable sizes such as "1 MB".
 */
package me.belravik.excellence.assessmentandroid.core.file

import me.belravik.excellence.assessmentandroid.R
import me.belravik.excellence.assessmentandroid.core.ext.getString
import org.apache.commons.io.FileUtils
import org.koin.core.KoinComponent

class NotEnoughStorageException(
    val lackOfBytes: Long,
    val neededBytes: Long
) : RuntimeException(), KoinComponent {
    private val lackOfSpace = FileUtils.byteCountToDisplaySize(lackOfBytes)
    private val expectedSpace = FileUtils.byteCountToDisplaySize(neededBytes)
    override val message by lazy { getString(R.string.download_exam_lack_of_space, expectedSpace, lackOfSpace) }
}
