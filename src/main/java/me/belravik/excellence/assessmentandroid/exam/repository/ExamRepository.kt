/*
 * Routes each answer to the matching upload in ExamDataSource: AUDIO answers go as multipart, and
 * all others go as JSON. The SessionToken is looked up in a Koin scope on every call, so one must
 * already be registered there before answer runs.
 */
package me.belravik.excellence.assessmentandroid.exam.repository

import me.belravik.excellence.assessmentandroid.auth.entity.SessionToken
import me.belravik.excellence.assessmentandroid.core.data.Result
import me.belravik.excellence.assessmentandroid.exam.entity.Answer

import okhttp3.ResponseBody

import org.koin.core.KoinComponent
import org.koin.core.inject
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

class ExamRepository : KoinComponent {
    private val dataSource  by inject<ExamDataSource>()

    /**
     * This is a getter rather than a stored field, so each access fetches the scope with this id
     * or creates it under the named qualifier.
     */
    private val sessionScope: Scope
        get() {
            return getKoin().getOrCreateScope(
                "SESSION_SCOPE",
                named("ASSESSMENT_SESSION")
            )
        }

    suspend fun answer(answer: Answer<*>): Result<ResponseBody> {
        return when (answer.type) {
            Answer.Type.AUDIO -> {
                val token = sessionScope.get<SessionToken>()
                // AUDIO answers are expected to hold the file path string that answerAudio opens.
                dataSource.answerAudio(answer as Answer<String>, token)
            }
            else -> {
                val token = sessionScope.get<SessionToken>()
                dataSource.answer(answer, token)
            }
        }
    }
}
