/*
 * Registers the sign-in and password-reset classes with Koin: data sources, repository and mapper
 * as shared singletons, and view models per screen.
 */
package me.belravik.excellence.assessmentandroid.modules

import me.belravik.excellence.assessmentandroid.auth.ForgotPasswordViewModel
import me.belravik.excellence.assessmentandroid.auth.SignInViewModel
import me.belravik.excellence.assessmentandroid.auth.entity.SignInMapper
import me.belravik.excellence.assessmentandroid.auth.repository.ChangePasswordDataSource
import me.belravik.excellence.assessmentandroid.auth.repository.RequestResetPasswordDataSource
import me.belravik.excellence.assessmentandroid.auth.repository.SignInDataSource
import me.belravik.excellence.assessmentandroid.auth.repository.SignInRepository

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val signInModule: Module = module {
    // A single is built once, on first request, then reused; these constructors take nothing from
    // the container, so order doesn't matter.
    single { SignInDataSource() }
    single { SignInRepository() }
    single { SignInMapper() }
    single { RequestResetPasswordDataSource() }
    single { ChangePasswordDataSource() }
    // Each Android ViewModel owner gets its own instance, kept across configuration changes.
    viewModel { SignInViewModel() }
    viewModel { ForgotPasswordViewModel() }
}
