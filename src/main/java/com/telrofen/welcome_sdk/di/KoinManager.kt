/*
 * Owns the SDK's own Koin application, separate from any global Koin instance. startKoin builds it
 * with the Android context and the feature modules, resolve looks up instances in it, and stopKoin
 * closes it. resolve must follow startKoin, because koinApp is null until then and the !! throws
 * NullPointerException.
 */
package com.telrofen.welcome_sdk.di

import android.content.Context

import com.telrofen.welcome_sdk.ui.combined_consent.di.combinedConsentModule
import com.telrofen.welcome_sdk.ui.dynamic_forms.di.dynamicFormsModule
import com.telrofen.welcome_sdk.ui.face_match.faceMatchModule
import com.telrofen.welcome_sdk.ui.id_capture.di.IdCaptureModuleProvider
import com.telrofen.welcome_sdk.ui.permission_onboarding.di.permissionOnboardingModule
import com.telrofen.welcome_sdk.ui.selfie_capture.di.faceLoginModule

import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.logger.Level
import org.koin.dsl.module

internal object KoinManager {
    private var koinApp: KoinApplication? = null
    private var started: Boolean = false

    fun <T> resolve(clazz: Class<*>): T {
        // No qualifier and no parameters are passed, so only an unqualified definition for the
        // class can match.
        return koinApp!!.koin.get(clazz.kotlin, null, null)
    }

    fun startKoin(context: Context) {
        // Starting again closes the previous application first, so its instances do not outlive
        // the restart.
        if (started) {
            stopKoin()
        }
        val app = KoinApplication.init()
        // The module body runs while the module is built, so the setup below happens right away.
        app.modules(module {
            app.androidContext(context)
            app.androidLogger(Level.DEBUG)
            app.modules(
                createWelcomeModule(),
                IdCaptureModuleProvider.optionalIdCaptureModule(),
                permissionOnboardingModule(),
                dynamicFormsModule(),
                combinedConsentModule(),
                faceLoginModule(),
                faceMatchModule(),
            )
        })
        // Both fields are set only after all modules have loaded.
        started = true
        koinApp = app
    }

    fun stopKoin() {
        // When nothing was started, koinApp is null and there is nothing to close.
        koinApp?.close()
        started = false
    }

    fun getKoinApp(): KoinApplication? {
        return koinApp
    }
}
