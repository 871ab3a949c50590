/*
 * Non-null enrollment record that EnrollmentMapper builds from ApiEnrollment and the join-group
 * data source returns.
 */
package me.belravik.excellence.assessmentandroid.join_group.entity

data class Enrollment(
        val id: String,
        val code: String,
        val role: String,
        val userId: Int,
        val resourceId: Int,
        val resourceType: String
)
