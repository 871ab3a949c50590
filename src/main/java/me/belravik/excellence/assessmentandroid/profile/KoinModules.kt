/*
 * Registers profile dependencies with Koin: data sources and repository as singletons, profile and
 * edit-screen view models as view-model factories.
 */
package me.belravik.excellence.assessmentandroid.profile

import me.belravik.excellence.assessmentandroid.profile.repository.ProfileDataSource
import me.belravik.excellence.assessmentandroid.profile.repository.ProfileRepository
import me.belravik.excellence.assessmentandroid.profile.repository.SignOutDataSource

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val profileModule = module {
    // Each single is created once per Koin container and reused by every lookup.
    single { ProfileDataSource() }
    single { ProfileRepository() }
    single { SignOutDataSource() }
    viewModel { ProfileViewModel() }
    viewModel { EditNameViewModel() }
    viewModel { EditEmailViewModel() }
    viewModel { EditPasswordViewModel() }
}
