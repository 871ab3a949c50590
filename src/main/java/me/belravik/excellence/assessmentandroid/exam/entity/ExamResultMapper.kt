/*
 * Converts an ExamSession into an ExamResult. It scans the session's skills and builds a Score for
 * each of five known types, pairing that skill's percentage and name with a fixed icon and tint.
 * Any type the session lacks is filled from a shared placeholder skill, so the ScoreSet always has
 * all five entries. The session's grade supplies an overall score, and the product type decides
 * the demo flag.
 */
package me.belravik.excellence.assessmentandroid.exam.entity

import me.belravik.excellence.assessmentandroid.R
import me.belravik.excellence.assessmentandroid.exam_session.entity.ExamSession
import org.koin.core.KoinComponent

class ExamResultMapper : KoinComponent {
    /**
     * A shared placeholder with a zero value, UNKNOWN type and empty string, used for every
     * missing skill type; it is created once, on first need.
     */
    private val emptySkill by lazy { SessionSkill(0, SessionSkill.Type.UNKNOWN, "") }

    fun toResult(assessment: ExamSession): ExamResult {
        // Each stays null until a skill of its type is seen; if a type appears twice, the later
        // one overwrites the earlier.
        var writing: Score? = null
        var language: Score? = null
        var speaking: Score? = null
        var reading: Score? = null
        var listening: Score? = null

        assessment.skills.forEach { skill ->
            when (skill.type) {
                SessionSkill.Type.WRITING -> {
                    writing = createWritingSkill(skill)
                }
                SessionSkill.Type.LANGUAGE -> {
                    language = createLanguageSkill(skill)
                }
                SessionSkill.Type.SPEAKING -> {
                    speaking = createSpeakingSkill(skill)
                }
                SessionSkill.Type.READING -> {
                    reading = createReadingSkill(skill)
                }
                SessionSkill.Type.LISTENING -> {
                    listening = createListeningSkill(skill)
                }
                else -> {}
            }
        }

        val result = ExamResult(
                assessment.id,
                assessment.exam.name,
                assessment.exam.imageGlideUrl,
                assessment.badgeImageUrl,
                assessment.badgeUrl,
                ScoreSet(
                        writing ?: createWritingSkill(emptySkill),
                        language ?: createLanguageSkill(emptySkill),
                        speaking ?: createSpeakingSkill(emptySkill),
                        reading ?: createReadingSkill(emptySkill),
                        listening ?: createListeningSkill(emptySkill),
                        createOverallSkill(assessment.gradePercentage, assessment.gradeName ?: "")
                ),
                assessment.productType == ExamSession.ProductType.DEMO
        )
        return result
    }

    /**
     * The five skill builders differ only in the drawable and color resource they attach.
     */
    fun createWritingSkill(skill: SessionSkill): Score {
        return Score(
                skill.gradePercentage,
                skill.name,
                R.drawable.ic_skill_writing,
                R.color.writing_skill_tint
        )
    }

    fun createLanguageSkill(skill: SessionSkill): Score {
        return Score(
                skill.gradePercentage,
                skill.name,
                R.drawable.ic_skill_language,
                R.color.language_skill_tint
        )
    }

    fun createSpeakingSkill(skill: SessionSkill): Score {
        return Score(
                skill.gradePercentage,
                skill.name,
                R.drawable.ic_skill_speaking,
                R.color.speaking_skill_tint
        )
    }

    fun createReadingSkill(skill: SessionSkill): Score {
        return Score(
                skill.gradePercentage,
                skill.name,
                R.drawable.ic_skill_reading,
                R.color.reading_skill_tint
        )
    }

    fun createListeningSkill(skill: SessionSkill): Score {
        return Score(
                skill.gradePercentage,
                skill.name,
                R.drawable.ic_skill_listening,
                R.color.listening_skill_tint
        )
    }

    /**
     * Takes the raw percentage and caption, since the overall grade comes from the session rather
     * than from a SessionSkill.
     */
    fun createOverallSkill(percentage: Int, caption: String): Score {
        return Score(
                percentage,
                caption,
                R.drawable.ic_skill_overall,
                R.color.overall_skill_tint
        )
    }
}
