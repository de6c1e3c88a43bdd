/*
 * Boots the app process by starting Koin with the modules from koinModules, then resolving
 * wrappers, plugin sets and lifecycle listeners from that container and setting up or registering
 * each one. Every get call and the lazily injected appConfig read from the container, so Koin must
 * be started before any of them. The last step picks the app's default night mode from the product
 * flavor.
 */
package com.cylanix.container

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import appsflyer.AppsflyerUMWrapper
import com.cylanix.container.domain.AppConfiguration
import com.cylanix.container.domain.FoundationPlugins
import com.cylanix.coremodules.webview.plugins.PluginRegistry
import com.cylanix.libs.appstoreaccountabilityact.presentation.AgeVerificationLifecycleObserver
import datadog.DatadogUMWrapper
import firebase.FirebaseUMWrapper
import com.cylanix.unifiedmodules.notifications.domain.NotificationsWrapper
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import umwrappers.UMWrappers

open class ContainerApplication : Application() {
    /**
     * Created on first access, which happens in onCreate.
     */
    private val koinInitializer by lazy { KoinInitializer() }

    /**
     * Resolved on first read, which happens near the end of onCreate after Koin has been started.
     */
    private val appConfig: AppConfiguration by inject()

    override fun onCreate() {
        super.onCreate()

        // Must come first, because every get call below resolves from the container this starts.
        koinInitializer.start(this, ::koinModules)

        // Initializes every unified module wrapper in its required order
        get<UMWrappers>().setup()

        val hubUMResources = get<HubUMResources>()
        // Each resource is wrapped with the shared logger and registered as its own plugin, so an
        // empty list registers nothing.
        hubUMResources.resources.forEach { plugin ->
            PluginRegistry.defaultRegistry.registerPlugin(
                plugin = ContainerWebViewPlugin(plugin, hubUMResources.logger)
            )
        }

        get<ShimVersionPlugins>().registerPlugins()

        get<DatadogUMWrapper>().setup()
        get<AppsflyerUMWrapper>().setup()

        // The named qualifier picks one binding among several of the same type, and this observer
        // gets app-wide foreground and background events rather than per-activity ones.
        ProcessLifecycleOwner.get().lifecycle.addObserver(
            get<DefaultLifecycleObserver>(named("ElvizoApplicationLifecycleCallbackListener"))
        )
        ProcessLifecycleOwner.get().lifecycle.addObserver(get<AgeVerificationLifecycleObserver>())
        // Android calls activity callbacks in registration order, so this order holds for every
        // activity event.
        registerActivityLifecycleCallbacks(
            get<Application.ActivityLifecycleCallbacks>(named("SolraTecActivityLifecycleCallbacks"))
        )
        registerActivityLifecycleCallbacks(
            get<Application.ActivityLifecycleCallbacks>(named("BrazeActivityLifecycleCallbackListener"))
        )
        registerActivityLifecycleCallbacks(
            get<Application.ActivityLifecycleCallbacks>(named("ElvizoActivityLifecycleCallbacksListener"))
        )

        get<FoundationPlugins>().setup()
        get<FirebaseUMWrapper>().setup(this)
        get<NotificationsWrapper>().setup()

        // "picks" forces dark mode and "predicts" forces light mode, while any other flavor keeps
        // the system default; this runs before any activity is created, so the first screen
        // already uses the chosen mode.
        when (appConfig.productFlavor) {
            "picks" -> {
                AppCompatDelegate.setDefaultNightMode(
                    AppCompatDelegate.MODE_NIGHT_YES
                )
            }

            "predicts" -> {
                AppCompatDelegate.setDefaultNightMode(
                    AppCompatDelegate.MODE_NIGHT_NO
                )
            }

            else -> { /* No night mode behavior */
            }
        }
    }

    /**
     * Includes base as a shared value, while every other entry is built by a call.
     */
    private fun koinModules(): List<Module> {
        return listOf(
            base,
            platform(),
            modals(),
            deeplinks(),
            startup(),
            unwrapUmAccount(),
            geoLocation(),
            staticConverters(),
            serialization(),
            infrastructure(),
            mocks(),
            unwrapUMModules(),
            data(),
            presentation(),
            connectivityPlugin(),
            localStoragePlugin(),
            ViewModelModule.module,
        )
    }
}
