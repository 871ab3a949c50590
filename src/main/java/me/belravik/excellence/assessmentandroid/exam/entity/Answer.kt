/*
 * Holds one answer with a generic value, tied to an item, a scene, an exam and a session. It
 * records its type, whether it was sent, and a creation timestamp.
 */
package me.belravik.excellence.assessmentandroid.exam.entity

data class Answer<T>(
    val id: Long = 0L,
    val itemId: String,
    val sceneId: String,
    val examId: String,
    val examSessionId: String,
    val type: Type,
    val value: T,
    val status: STATUS,
    val time: Long = System.currentTimeMillis()
) {
    enum class Type {
        SIMPLE, PAIRS, AUDIO
    }

    enum class STATUS {
        PENDING, SENT
    }
}
