/*
 * Registers the four form field validators with Koin, each as one shared instance looked up by its
 * type.
 */
package me.belravik.excellence.assessmentandroid.modules

import me.belravik.excellence.assessmentandroid.core.validation.ConfirmPasswordFieldValidator
import me.belravik.excellence.assessmentandroid.core.validation.EmailFieldValidator
import me.belravik.excellence.assessmentandroid.core.validation.PasswordFieldValidator
import me.belravik.excellence.assessmentandroid.core.validation.PinFieldValidator
import org.koin.dsl.module

val validationModule = module {

    // Built on first lookup and then reused, so any state a validator keeps is shared by every
    // injector.
    single { EmailFieldValidator() }

    single { PasswordFieldValidator() }

    single { ConfirmPasswordFieldValidator() }

    single { PinFieldValidator() }

}
