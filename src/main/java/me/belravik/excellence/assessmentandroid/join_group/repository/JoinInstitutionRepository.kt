/*
 * Thin repository that forwards an enrollment-by-code request to JoinInstitutionDataSource and
 * returns its Result unchanged.
 */
package me.belravik.excellence.assessmentandroid.join_group.repository

import me.belravik.excellence.assessmentandroid.core.data.Result
import me.belravik.excellence.assessmentandroid.join_group.entity.Enrollment

class JoinInstitutionRepository(private val joinInstitutionDataSource: JoinInstitutionDataSource) {

    suspend fun enrollment(code: String): Result<Enrollment> {
        return joinInstitutionDataSource.enrollment(code)
    }
}
