/*
 * Koin bindings for sign-up: shared data source, repository, preferences, Gson and mapper, plus a
 * view model factory.
 */
package me.belravik.excellence.assessmentandroid.modules

import android.content.Context
import com.google.gson.Gson
import me.belravik.excellence.assessmentandroid.auth.SignUpViewModel
import me.belravik.excellence.assessmentandroid.auth.entity.SignUpMapper
import me.belravik.excellence.assessmentandroid.auth.repository.SignUpDataSource
import me.belravik.excellence.assessmentandroid.auth.repository.SignUpRepository
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val signUpModule = module {

    single { SignUpDataSource() }

    single { SignUpRepository(get()) }

    // Opens one named preferences file in private mode; needs the Android context given to Koin at
    // startup.
    single { androidContext().getSharedPreferences("me.belravik.excellence.assessmentandroid", Context.MODE_PRIVATE) }

    single { Gson() }

    single { SignUpMapper() }

    // Unlike single, each view-model owner gets its own instance, kept across configuration
    // changes.
    viewModel { SignUpViewModel(get()) }

}
