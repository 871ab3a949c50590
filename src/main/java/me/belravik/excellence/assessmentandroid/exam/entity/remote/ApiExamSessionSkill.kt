/*
 * JSON:API exam_session_skill resource linking a grade percentage to a skill.
 */
package me.belravik.excellence.assessmentandroid.exam.entity.remote

import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Id
import com.github.jasminb.jsonapi.annotations.Relationship
import com.github.jasminb.jsonapi.annotations.Type

@Type("exam_session_skill")
data class ApiExamSessionSkill(
        @field:Id
        var id: String? = null,

        @field:JsonProperty("grade_percentage")
        var gradePercentage: Int = 0,

        @field:Relationship("skill")
        var skill: ApiSkill? = null) {

    /**
     * A negative percentage marks subgrades invalid: -1 gives true, while 0, the default, gives
     * false.
     */
    val subgradesAreInvalid: Boolean get() = gradePercentage < 0
}
