/*
 * Holds an exam session parsed from a JSON:API document, with no behaviour of its own. Snake_case
 * attributes are bound to the Kotlin properties through Jackson property names placed on the
 * backing fields. The exam, evaluation, sitting and skill list are related resources that the
 * converter links in by their relationship names.
 */
package me.belravik.excellence.assessmentandroid.exam_session.entity.remote

import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Id
import com.github.jasminb.jsonapi.annotations.Relationship
import com.github.jasminb.jsonapi.annotations.Type

import me.belravik.excellence.assessmentandroid.exam.entity.remote.ApiExam
import me.belravik.excellence.assessmentandroid.exam.entity.remote.ApiExamSessionSkill

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor.
 * If an object is built that way, attributes missing from the payload keep these defaults:
 * gradePercentage 0, licensed false, skills an empty list, and the rest null.
 */
@Type("exam_session")
data class ApiExamSession(
        @Id
        val id: String? = null,

        @field:JsonProperty("stage")
        val stage: Int? = null,

        @field:JsonProperty("last_item_id")
        val lastItemId: Int? = null,

        @field:JsonProperty("licensed")
        val licensed: Boolean? = false,

        @field:JsonProperty("status")
        val status: String? = null,

        @field:JsonProperty("grade_percentage")
        val gradePercentage: Int = 0,

        @field:JsonProperty("grade_name")
        val gradeName: String? = null,

        @field:JsonProperty("accrediterlab_badge_url")
        val badgeUrl: String? = null,

        @field:JsonProperty("accrediterlab_badge_profile_url")
        val badgeProfileUrl: String? = null,

        @Relationship("exam")
        val exam: ApiExam? = null,

        @Relationship("evaluation")
        val evaluation: ApiEvaluation? = null,

        @Relationship("sitting")
        val sitting: ApiSitting? = null,

        @Relationship("exam_session_skills")
        val skills: List<ApiExamSessionSkill> = emptyList()
)
