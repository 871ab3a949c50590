/*
 * Holds a download outcome as an optional Exam or Result.Error; both default to null.
 */
package me.belravik.excellence.assessmentandroid.exam.download.data

import me.belravik.excellence.assessmentandroid.core.data.Result
import me.belravik.excellence.assessmentandroid.exam.entity.Exam

data class DownloadExamResult(
        val success: Exam? = null,
        val error: Result.Error? = null
)
