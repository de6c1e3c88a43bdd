/*
 * Keeps the latest AppConfig2 in a shared flow with a replay of one, so configFlow collectors and
 * getCurrentConfig both see the value last passed to setConfig. fetchInstallationId returns a
 * deferred that the AppSet client task completes later, and it needs context to be set beforehand.
 * Building an instance registers it in the IoC container as ConfigProvider, and any registration
 * error is rethrown as IllegalStateException.
 */
package com.cylanix.coremodules.config

import android.content.Context
import com.google.android.gms.appset.AppSet
import com.google.android.gms.appset.AppSetIdClient
import app.config3.AppConfig2
import app.config3.ConfigProvider
import ioc.CoreIoC
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * Holds the current config, exposes the installation id and registers itself
 * as the [ConfigProvider] in the IoC container
 */
internal class CoreConfig(
    ioc: CoreIoC,
    private val scope: CoroutineScope,
    private val appSetIdFactory: (Context) -> AppSetIdClient = { AppSet.getClient(it) }
) : ConfigProvider {
    companion object {
        /**
         * A shared IO scope, created only on first access.
         */
        internal val defaultScope by lazy { CoroutineScope(Dispatchers.IO) }
    }

    /**
     * Context used to create the AppSetIdClient
     */
    override var context: Context? = null

    /*Manual config controls */
    private val configEvents = MutableSharedFlow<AppConfig2>(replay = 1)
    // Because of the replay of one, a late collector receives the latest config at once.
    override val configFlow: Flow<AppConfig2> = configEvents.asSharedFlow()
    // This is null until the first emit finishes; setConfig emits asynchronously, so a read right
    // after it may still see the older value or null.
    override fun getCurrentConfig(): AppConfig2? = configEvents.replayCache.firstOrNull()

    // The deferred is returned at once and completes only after the launched coroutine and the
    // AppSet task finish.
    override fun fetchInstallationId() = CompletableDeferred<String?>().also { deferred ->
        scope.launch {
            // This check runs inside the launched coroutine, so a missing context fails the
            // returned deferred, not the call site.
            val context = context
                ?: run {
                    deferred.completeExceptionally(IllegalArgumentException("Please make sure to setContext on ICoreConfigSetter before calling fetchInstallationId"))
                    return@launch
                }
            // A success completes the deferred with the id; cancellation and failure are both
            // passed to ContinuationTaskListener with the same deferred.
            appSetIdFactory.invoke(context).appSetIdInfo
                .addOnSuccessListener { info -> deferred.complete(info.id) }
                .addOnCanceledListener(ContinuationTaskListener(deferred))
                .addOnFailureListener(ContinuationTaskListener(deferred))
        }
    }

    override fun setConfig(config: AppConfig2) {
        // The emit runs in scope, so this call returns before the new config is stored.
        scope.launch { configEvents.emit(config) }
    }

    init {
        try {
            // Any exception from register, such as one from a second registration, is replaced by
            // IllegalStateException without the original cause.
            ioc.register(ConfigProvider::class.java, this)
        } catch (error: Exception) {
            throw IllegalStateException("CoreConfig already initialized and registered. Please only call initialize once")
        }
    }
}
