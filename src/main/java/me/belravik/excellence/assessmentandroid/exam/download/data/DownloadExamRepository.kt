/*
 * Serves an exam from the local database when its update stamp matches the caller's, and otherwise
 * downloads it with the session token and stores it, reporting outcomes as Result. It also updates
 * stored elements and the exam's download permission.
 */
package me.belravik.excellence.assessmentandroid.exam.download.data

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.CancellationException

import me.belravik.excellence.assessmentandroid.auth.entity.SessionToken
import me.belravik.excellence.assessmentandroid.core.data.Result
import me.belravik.excellence.assessmentandroid.exam.entity.Element
import me.belravik.excellence.assessmentandroid.exam.entity.Exam
import me.belravik.excellence.assessmentandroid.exam.entity.ExamMapper

import org.koin.core.KoinComponent
import org.koin.core.inject
import org.koin.core.qualifier.named

class DownloadExamRepository: KoinComponent {
    private val downloadExamDataSource by inject<DownloadExamDataSource>()
    private val dbDataSource by inject<ExamDbDataSource>()
    private val mapper by inject<ExamMapper>()

    /**
     * A getter, so the scope is looked up or created on each access.
     */
    private val sessionScope get() = getKoin().getOrCreateScope("SESSION_SCOPE", named("ASSESSMENT_SESSION"))

    /**
     * Returns the stored exam only when its updateAt matches the given one; otherwise downloads
     * and stores a fresh copy. Any exception but a cancellation, including a parse failure, becomes
     * Result.Error.
     */
    suspend fun getFullExam(examId: String, updateAt: String): Result<Exam> {
        try {
            val examInDb = dbDataSource.getExamFromLocalDatabase(examId)
            if (examInDb == null) {
                return downloadExamAndStoreInDbIfSuccess(examId)
            } else {
                // Checks date of exam
                val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
                // Both stamps are compared as parsed Date values, so equality is by instant, not
                // by string text.
                val dataBEUpdateDate = formatter.parse(updateAt)
                val dataDBUpdateDate = formatter.parse(examInDb.updateAt)
                return if (dataBEUpdateDate != dataDBUpdateDate) {
                    // The old copy is deleted first, so a failed download leaves no stored exam.
                    dbDataSource.deleteExam(examId)
                    downloadExamAndStoreInDbIfSuccess(examId)
                } else {
                    Result.Success(examInDb)
                }
            }
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation propagates instead of becoming Result.Error.
            throw e
        } catch (e: Exception) {
            return Result.Error(e)
        }
    }

    private suspend fun downloadExamAndStoreInDbIfSuccess(examId: String): Result<Exam> {
        // Throws if the scope holds no SessionToken; getFullExam turns that into Result.Error.
        val sessionToken = sessionScope.get<SessionToken>()

        val result = downloadExamDataSource.getFullExam(examId, sessionToken)
        // Only a success is saved, and the saved value is what gets returned. If saving yields
        // null, the downloaded result comes back unchanged, and errors pass through as they are.
        val successfullyDownloadedExam = if (result is Result.Success) {
            dbDataSource.saveExamInLocalDatabase(result.data)
        } else null
        return if (successfullyDownloadedExam != null) {
            Result.Success(successfullyDownloadedExam)
        } else {
            result
        }
    }

    /**
     * Stores filePath on the element, then maps the returned entity back to a core Element for
     * examId.
     */
    suspend fun updateElement(element: Element, filePath: String, examId: String): Element {
        val elementEntity = dbDataSource.updateElement(element, filePath)
        return mapper.toCore(elementEntity, examId)
    }

    suspend fun allowExamAssetsDownloading(examId: String) {
        dbDataSource.setExamAllowedDownloading(examId)
    }
}
