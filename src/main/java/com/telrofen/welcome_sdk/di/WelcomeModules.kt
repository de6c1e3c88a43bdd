/*
 * Defines a Koin module that wires the SDK's shared objects for dependency injection, with every
 * constructor argument resolved by type through get(). Factory entries build a new instance on
 * each request, while single entries are created on first use and then shared for the container's
 * lifetime. Several entries read their values from the IncodeWelcome instance, so it must be
 * usable before they are resolved; Context-based entries need an Android context registered with
 * Koin.
 */
package com.telrofen.welcome_sdk.di

import android.content.Context
import android.view.accessibility.AccessibilityManager
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.Session
import com.telrofen.welcome_sdk.commons.ActivityController
import com.telrofen.welcome_sdk.commons.RepositoryManager
import com.telrofen.welcome_sdk.commons.SharedState
import com.telrofen.welcome_sdk.commons.VideoStreamingHandler
import com.telrofen.welcome_sdk.commons.store.StateStore
import com.telrofen.welcome_sdk.commons.utils.AccessibilityHelper
import com.telrofen.welcome_sdk.commons.utils.ContextProvider
import com.telrofen.welcome_sdk.commons.utils.ContextStringProvider
import com.telrofen.welcome_sdk.commons.utils.ContextUtils
import com.telrofen.welcome_sdk.commons.utils.InternalConfigProvider
import com.telrofen.welcome_sdk.commons.utils.ModuleFlowManager
import com.telrofen.welcome_sdk.data.local.LocalAcceptedDocuments
import com.telrofen.welcome_sdk.data.local.PreferencesManager
import org.koin.dsl.module
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

// Builds the module with the SDK's shared factories and singletons.
fun createWelcomeModule() = module {
    factory {
        ContextUtils(get())
    }
    factory {
        ModuleFlowManager(get(), get(), get())
    }
    factory {
        ActivityController(get())
    }
    factory {
        AccessibilityHelper(get(),get())
    }
    factory {
        VideoStreamingHandler(get(),get())
    }

    // Being a factory, this reads internalConfig from IncodeWelcome again on every injection, so
    // new consumers see its current value.
    factory {
        get<IncodeWelcome>().internalConfig
    }
    factory {
        get<IncodeWelcome>().videoStreamingManager
    }
    factory {
        // The cast registers this entry under the AccessibilityManager type, which is how other
        // definitions requesting that type receive it.
        get<Context>().getSystemService(Context.ACCESSIBILITY_SERVICE)  as AccessibilityManager
    }
    factory {
        get<Context>().resources
    }
    single {
        InternalConfigProvider(get(), get())
    }
    single {
        ContextProvider(get())
    }
    single {
        RepositoryManager(get(), get())
    }
    single {
        SharedState()
    }
    single {
        StateStore()
    }
    single {
        IncodeWelcome.getInstance()
    }
    // Unlike a factory, this value is captured once on first resolution and reused afterwards.
    single {
        IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent.recogManager
    }
    single {
        get<IncodeWelcome>().incodeWelcomeRepositoryComponent.incodeRepository
    }
    single {
        get<IncodeWelcome>().delayedOnboardingRepositoryComponent.repository()
    }
    single {
        Session.getInstance()
    }
    single {
        PhoneNumberUtil.createInstance(androidApplication().applicationContext)
    }
    single {
        ContextStringProvider.getString(androidApplication().applicationContext)
    }

    single {
        LocalAcceptedDocuments.load(androidContext())
    }

    // Consumers must request this scope with the same qualifier; SupervisorJob keeps one failing
    // child coroutine from cancelling its siblings.
    single<CoroutineScope>(GlobalScopeHolder.getGlobalScope()) {
        CoroutineScope(SupervisorJob())
    }
    single {
        PreferencesManager.getPreferences(androidContext())
    }
}
