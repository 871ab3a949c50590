/*
 * Starts the Koin dependency container when the Android application process is created, so every
 * later `by inject()` field, such as those in MainFragment, has definitions to resolve. All
 * feature, core, network, database and validation modules are registered in one `startKoin` call,
 * with Koin logging limited to errors and given the application context.
 */
package me.belravik.excellence.assessmentandroid

import android.app.Application

import me.belravik.excellence.assessmentandroid.email.emailConfirmationModule
import me.belravik.excellence.assessmentandroid.modules.coreModule
import me.belravik.excellence.assessmentandroid.modules.databaseModule
import me.belravik.excellence.assessmentandroid.modules.downloadExamModule
import me.belravik.excellence.assessmentandroid.modules.examSessionModule
import me.belravik.excellence.assessmentandroid.modules.joinInstitutionModule
import me.belravik.excellence.assessmentandroid.modules.networkModule
import me.belravik.excellence.assessmentandroid.modules.productsModule
import me.belravik.excellence.assessmentandroid.modules.signInModule
import me.belravik.excellence.assessmentandroid.modules.signUpModule
import me.belravik.excellence.assessmentandroid.modules.validationModule
import me.belravik.excellence.assessmentandroid.modules.walkthroughModule
import me.belravik.excellence.assessmentandroid.profile.profileModule

import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level

@Suppress("unused")
class AssessmentApplication : Application() {
    override fun onCreate() {
        super.onCreate()

        // startKoin runs here in Application.onCreate, which the platform calls before any
        // activity or fragment is created; calling it a second time in one process throws, so it
        // belongs here rather than in a screen.
        startKoin {
            // Only Koin errors reach logcat; lower-level resolution messages are suppressed.
            androidLogger(Level.ERROR)
            // Gives Koin the application context, so definitions that call androidContext() get
            // one that outlives any single screen.
            androidContext(this@AssessmentApplication)
            // All thirteen modules are loaded together; a type missing from every module fails
            // only when something first asks for it.
            modules(
                listOf(
                    coreModule,
                    networkModule,
                    signUpModule,
                    signInModule,
                    joinInstitutionModule,
                    examSessionModule,
                    walkthroughModule,
                    downloadExamModule,
                    databaseModule,
                    productsModule,
                    validationModule,
                    emailConfirmationModule,
                    profileModule,
                )
            )
        }
    }
}
