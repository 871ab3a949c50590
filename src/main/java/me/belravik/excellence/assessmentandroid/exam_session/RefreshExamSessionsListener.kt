/*
 * A callback for asking that the assessment list be refreshed.
 */
package me.belravik.excellence.assessmentandroid.exam_session

interface RefreshExamSessionsListener {
    fun onRefreshAssessmentList()
}
