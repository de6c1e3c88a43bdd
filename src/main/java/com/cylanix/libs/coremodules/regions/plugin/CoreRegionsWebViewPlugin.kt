/*
 * Exposes region lookup and a region selector to web content through the webview plugin bridge.
 * Handlers are registered by method name in mappedFunctions, and bridgeHandlers advertises those
 * names under one topic. getResponseMapper returns a RegionMethodHandler, which routes incoming
 * calls back into mappedFunctions. Each handler launches a coroutine in the injected scope and
 * parses the JSON payload with Gson. It adds the constructor's product domain (and environment for
 * lookups), awaits CoreRegions, and completes the promise with the result as JSON.
 */
package com.cylanix.libs.coremodules.regions.plugin

import messaging.MessageHandler
import com.cylanix.coremodules.webview.plugins.Capability
import com.cylanix.coremodules.webview.plugins.WebViewPlugin
import com.cylanix.libs.coremodules.regions.CoreRegions
import com.google.gson.Gson
import app.environment.EnvironmentType
import app.environment.ProductType
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CoreRegionsWebViewPlugin(
    private val coreRegions: CoreRegions,
    private val scope: CoroutineScope,
    private val gson: Gson,
    private val productDomain: ProductType,
    private val environment: EnvironmentType,
) : WebViewPlugin {
    override val id: String = "cylanix/core-regions/plugin"

    override val dependencies: List<String> = emptyList()

    /**
     * This map is internal so that RegionMethodHandler can look handlers up. Its keys also become
     * the advertised Capability methods. RegionMethodHandler matches names explicitly, so a new
     * entry here also needs a branch there.
     */
    internal val mappedFunctions: Map<String, (payload: String?, promise: CompletableDeferred<String>?) -> Unit> = mapOf(
        "getRegion" to ::handleGetRegion,
        "presentRegionSelector" to ::handlePresentRegionSelector,
    )

    /**
     * There is a single capability, whose method set is derived from the mappedFunctions keys. Its
     * topic equals the plugin id.
     */
    override val bridgeHandlers: Set<Capability> = setOf(
        Capability(
            methods = mappedFunctions.keys.toSet(),
            topic = "cylanix/core-regions/plugin",
            version = 1,
        ),
    )

    override fun getResponseMapper(): MessageHandler = RegionMethodHandler(this)
    override val name: String? = null
    override fun getInterceptor() = null
    override val scriptFunction = null
    override val tags: Set<String>? = null
    override val cookies: Map<String, String>? = null
    override fun getRequestFilters() = null

    /**
     * Gson returns null for a null payload, so reading requestDTO throws. That failure, like any
     * other failure of the lookup, is handed to the PluginExceptionHandler installed on this
     * launch.
     */
    private fun handleGetRegion(payload: String?, promise: CompletableDeferred<String>?) {
        scope.launch(PluginExceptionHandler(promise, gson)) {
            val requestDTO = gson.fromJson(payload, RegionRequestDTO::class.java)
            val region = coreRegions.getRegion(
                latitude = requestDTO.latitude,
                longitude = requestDTO.longitude,
                countryCode = requestDTO.countryCode,
                productDomain = productDomain,
                clientVersion = requestDTO.clientVersion,
                environment = environment,
            ).await()

            // With no promise, the region is still fetched and awaited, but the result is dropped.
            promise?.let {
                val regionString = gson.toJson(region)
                promise.complete(regionString)
            }
        }
    }

    /**
     * This follows the same flow as handleGetRegion, except environment is not passed, and
     * externalUrl may be null.
     */
    private fun handlePresentRegionSelector(payload: String?, promise: CompletableDeferred<String>?) {
        scope.launch(PluginExceptionHandler(promise, gson)) {
            val requestDTO = gson.fromJson(payload, RegionSelectorRequestDTO::class.java)
            val selectorResponse = coreRegions.presentRegionSelector(
                liveRegions = requestDTO.liveRegions,
                productDomain = productDomain,
                countryCode = requestDTO.countryCode,
                externalUrl = requestDTO.externalUrl,
            ).await()

            promise?.let {
                val regionString = gson.toJson(selectorResponse)
                promise.complete(regionString)
            }
        }
    }

    companion object
}
