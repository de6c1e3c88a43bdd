/*
 * Koin module that registers one shared FaceLoginSyncer, built with the IncodeWelcomeRepository
 * resolved from the same container.
 */
package com.telrofen.welcome_sdk.ui.selfie_capture.di

import org.koin.dsl.module
import com.telrofen.welcome_sdk.FaceLoginSyncer
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository

fun faceLoginModule() = module {
    single {
        FaceLoginSyncer(
            get<IncodeWelcomeRepository>(),
        )
    }
}
