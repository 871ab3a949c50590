/*
 * Wraps an injected ExamDao so exam download code can read, save, update, delete and flag exams.
 * Each suspend method hands its arguments to one DAO call and returns that call's result
 * unchanged, or returns nothing where the call's result is not used.
 */
package me.belravik.excellence.assessmentandroid.exam.download.data

import me.belravik.excellence.assessmentandroid.exam.database.ExamDao
import me.belravik.excellence.assessmentandroid.exam.database.entity.EntityElement
import me.belravik.excellence.assessmentandroid.exam.entity.Element
import me.belravik.excellence.assessmentandroid.exam.entity.Exam

import org.koin.core.KoinComponent
import org.koin.core.inject

class ExamDbDataSource : KoinComponent {
    /**
     * Koin resolves this lazily on first access, so a Koin module must provide ExamDao before any
     * method here runs.
     */
    private val examDao: ExamDao by inject()

    suspend fun getExamFromLocalDatabase(examId: String): Exam? {
        return examDao.getFullExamById(examId)
    }

    suspend fun saveExamInLocalDatabase(exam: Exam): Exam? {
        return examDao.insertFullExam(exam)
    }


    suspend fun updateElement(element: Element, assetFilePath: String): EntityElement {
        return examDao.updateElementDownloadAssetUrl(element, assetFilePath)
    }


    suspend fun deleteExam(examId: String) {
        examDao.deleteFullExam(examId)
    }

    suspend fun setExamAllowedDownloading(examId: String) {
        // Always passes true, and no method here sets the flag back.
        examDao.updateExamAllowedDownloading(examId, true)
    }
}
