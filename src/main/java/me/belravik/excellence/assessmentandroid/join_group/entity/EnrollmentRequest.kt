/*
 * Plain values for a join-by-code request; userId is text here, unlike Enrollment.
 */
package me.belravik.excellence.assessmentandroid.join_group.entity

data class EnrollmentRequest(
        val userId: String,
        val code: String,
        val resourceType: String,
        val role: String
)
