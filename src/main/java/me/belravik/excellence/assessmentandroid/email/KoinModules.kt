/*
 * Registers a Koin module that creates the email confirmation data sources and repository, and
 * builds both email view models from view data supplied when each is injected.
 */
package me.belravik.excellence.assessmentandroid.email

import me.belravik.excellence.assessmentandroid.email.entity.EmailApprovalViewData
import me.belravik.excellence.assessmentandroid.email.entity.EmailConfirmationViewData
import me.belravik.excellence.assessmentandroid.email.repository.EmailConfirmationDataSource
import me.belravik.excellence.assessmentandroid.email.repository.EmailConfirmationRepository
import me.belravik.excellence.assessmentandroid.email.repository.RequestConfirmationTokenDataSource
import me.belravik.excellence.assessmentandroid.email.repository.UpdateUserDataSource
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val emailConfirmationModule = module {
    // Factory definitions create a new instance on every injection.
    factory { RequestConfirmationTokenDataSource() }
    factory { UpdateUserDataSource() }
    factory { EmailConfirmationDataSource() }
    factory { EmailConfirmationRepository() }
    // Callers must pass the view data through parametersOf when injecting.
    viewModel { (data: EmailApprovalViewData) ->
        EmailApprovalViewModel(data)
    }
    viewModel { (data: EmailConfirmationViewData) ->
        EmailConfirmationViewModel(data)
    }
}
