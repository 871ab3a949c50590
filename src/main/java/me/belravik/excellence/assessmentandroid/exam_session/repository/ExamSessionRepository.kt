/*
 * Gives one entry point for listing, loading, starting and finishing exam sessions. Each suspend
 * method looks up the SessionToken in a shared Koin scope at call time and never caches it. It
 * then passes the token to one of four injected data sources and returns that source's Result
 * unchanged.
 */
package me.belravik.excellence.assessmentandroid.exam_session.repository

import org.koin.core.KoinComponent
import org.koin.core.inject
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

import me.belravik.excellence.assessmentandroid.auth.entity.SessionToken
import me.belravik.excellence.assessmentandroid.core.data.Result
import me.belravik.excellence.assessmentandroid.exam.repository.ExamSessionDataSource
import me.belravik.excellence.assessmentandroid.exam.repository.FinishExamSessionDataSource
import me.belravik.excellence.assessmentandroid.exam.repository.StartExamSessionDataSource
import me.belravik.excellence.assessmentandroid.exam_session.entity.ExamSession

class ExamSessionRepository : KoinComponent {
    /**
     * Injected lazily through Koin, so each data source is resolved on first use rather than when
     * the repository is built.
     */
    private val examSessionsDataSource: ExamSessionsDataSource by inject()
    private val examSessionDataSource: ExamSessionDataSource by inject()
    private val startExamSessionDataSource: StartExamSessionDataSource by inject()
    private val finishExamSessionDataSource: FinishExamSessionDataSource by inject()

    /**
     * Returns the scope with this fixed id if it already exists and creates it otherwise, so every
     * method here shares one scope instance while it is open.
     */
    private fun getSessionScope(): Scope =
        getKoin().getOrCreateScope(
            "SESSION_SCOPE",
            named("ASSESSMENT_SESSION")
        )

    /**
     * With pending left at its default of true this asks for pending sessions, and passing false
     * switches to completed ones.
     */
    suspend fun getAll(userId: String, pending: Boolean = true): Result<List<ExamSession>> {
        val sessionToken = getSessionScope().get<SessionToken>()
        return if (pending) {
            examSessionsDataSource.getPending(userId, sessionToken)
        } else {
            examSessionsDataSource.getCompleted(userId, sessionToken)
        }
    }

    suspend fun get(examSessionId: String): Result<ExamSession> {
        val sessionToken = getSessionScope().get<SessionToken>()
        return examSessionDataSource.getExamSession(examSessionId, sessionToken)
    }

    suspend fun start(examSessionId: String): Result<ExamSession> {
        val sessionToken = getSessionScope().get<SessionToken>()
        return startExamSessionDataSource.start(examSessionId, sessionToken)
    }

    suspend fun finish(examSessionId: String): Result<ExamSession> {
        val sessionToken = getSessionScope().get<SessionToken>()
        return finishExamSessionDataSource.finish(examSessionId, sessionToken)
    }
}
