/*
 * Returns biometric availability and stored credentials through deferred results, and derives the
 * environment name that both use cases receive. Each of the two async methods creates a
 * CompletableDeferred, launches the use case on the injected coroutine scope, and returns the
 * deferred at once, so callers must await it. The environment name is computed inside each
 * launched coroutine, so it follows the config that is current when the coroutine runs, not when
 * the method was called.
 */
package com.cylanix.core.libs.accountbiometrics

import auth.AuthResult
import auth.Session
import biometrics.IAccountBiometrics
import com.cylanix.core.libs.accountbiometrics.contract.BiometricsAvailability
import com.cylanix.core.libs.accountbiometrics.usecase.CheckBiometricsAvailabilityUseCase
import com.cylanix.core.libs.accountbiometrics.usecase.DeleteCredentialsUseCase
import com.cylanix.core.libs.accountbiometrics.usecase.ReadCredentialsUseCase
import com.cylanix.coremodules.webview.plugins.WebViewPluginExtended
import com.cylanix.coremodules.webview.plugins.WebViewPlugin
import app.config3.ConfigProvider
import app.config3.LiveEnvironment
import coreioc.resolve
import ioc.CoreIoC
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AccountBiometrics internal constructor(
    internal val pluginRegistry: WebViewPluginExtended,
    biometricsPlugin: AccountBiometricsCoreWebViewPlugin,
    private val getBiometricsAvailabilityUseCase: CheckBiometricsAvailabilityUseCase,
    private val getCredentialsUseCase: ReadCredentialsUseCase,
    deleteCredentialsUseCase: DeleteCredentialsUseCase,
    private val coroutineScope: CoroutineScope,
    private val coreIoc: CoreIoC,
) : Session, IAccountBiometrics {
    /**
     * The plugin is passed in as its concrete type but kept here only as the general WebViewPlugin
     * type.
     */
    internal val biometricsPlugin: WebViewPlugin = biometricsPlugin

    override fun getCredentialsResult(): CompletableDeferred<AuthResult> {
        val deferred = CompletableDeferred<AuthResult>()
        coroutineScope.launch {
            // Read inside the coroutine, so a config change between the call and the launch is
            // picked up.
            val environmentName = getEnvironmentName()
            deferred.complete(getCredentialsUseCase.invoke(environmentName))
        }
        return deferred
    }

    override fun getBiometricsAvailability(): CompletableDeferred<BiometricsAvailability> {
        val deferred = CompletableDeferred<BiometricsAvailability>()
        coroutineScope.launch {
            deferred.complete(getBiometricsAvailabilityUseCase.checkAvailability(getEnvironmentName()))
        }
        return deferred
    }

    fun getEnvironmentName(): String {
        // If the provider cannot be resolved or has no config, appConfig is null and the when
        // below falls through to the dev name.
        val appConfig = coreIoc.resolve<ConfigProvider>()?.getCurrentConfig()
        // Only a LiveEnvironment maps to the prod name; every other environment, and a null one,
        // gives the dev name.
        return when (appConfig?.environment) {
            is LiveEnvironment -> "FD.prod"
            else -> "FD.dev"
        }
    }
}
