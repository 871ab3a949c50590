/*
 * Koin definitions for joining an institution: the mapper and preferences helper are app-wide
 * singletons, the session token lives in a named scope, enrollment requests are built fresh per
 * call, and the data source, repository and view model are chained through get().
 */
package me.belravik.excellence.assessmentandroid.modules

import me.belravik.excellence.assessmentandroid.auth.entity.SessionToken
import me.belravik.excellence.assessmentandroid.core.storage.PreferencesHelper
import me.belravik.excellence.assessmentandroid.join_group.JoinInstitutionViewModel
import me.belravik.excellence.assessmentandroid.join_group.entity.EnrollmentMapper
import me.belravik.excellence.assessmentandroid.join_group.entity.remote.ApiRequestEnrollment
import me.belravik.excellence.assessmentandroid.join_group.repository.JoinInstitutionDataSource
import me.belravik.excellence.assessmentandroid.join_group.repository.JoinInstitutionRepository

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

val joinInstitutionModule: Module = module {

    single { EnrollmentMapper() }
    single { PreferencesHelper() }

    // The session token lives only as long as the assessment session scope
    scope(named("ASSESSMENT_SESSION")) {
        // Koin resolves the token on first request inside each ASSESSMENT_SESSION scope instance
        // and keeps it until that scope closes.
        scoped<SessionToken> { get<PreferencesHelper>().recoverToken() }
    }
    // Parameters are positional, so callers must pass userId and then code through parametersOf;
    // resourceType and role are always fixed.
    factory { (userId: String, code: String) ->
        ApiRequestEnrollment(
            userId = userId,
            code = code,
            resourceType = "group",
            role = "student"
        )
    }

    single { JoinInstitutionDataSource() }
    single { JoinInstitutionRepository(get()) }

    // Each view model owner gets its own instance, but all of them share the single repository.
    viewModel { JoinInstitutionViewModel(joinInstitutionRepository = get()) }
}
