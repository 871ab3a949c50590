/*
 * Converts an API enrollment into the core Enrollment, for JoinInstitutionDataSource.mapResult.
 */
package me.belravik.excellence.assessmentandroid.join_group.entity

import me.belravik.excellence.assessmentandroid.join_group.entity.remote.ApiEnrollment

class EnrollmentMapper {
    /**
     * Missing fields never fail the mapping: text fields become empty and ids become 0, so a
     * missing userId cannot be told apart from a real 0.
     */
    fun toCore(apiEnrollment: ApiEnrollment) =
            Enrollment(
                    id = apiEnrollment.id ?: "",
                    code = apiEnrollment.code ?: "",
                    role = apiEnrollment.role ?: "",
                    userId = apiEnrollment.userId ?: 0,
                    resourceId = apiEnrollment.resourceId ?: 0,
                    resourceType = apiEnrollment.resourceType ?: ""
            )
}
