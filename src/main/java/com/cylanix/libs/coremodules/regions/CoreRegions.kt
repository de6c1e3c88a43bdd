/*
 * Wraps a region lookup and a region selector screen as Deferred results started in the injected
 * coroutine scope. The lookup runs on Dispatchers.IO and the selector on Dispatchers.Main. Both
 * wrap their call in runCatching, so any exception is logged under the "CoreRegions" tag and the
 * Deferred completes with null instead of failing. Callers must assign context before requesting
 * the selector.
 */
package com.cylanix.libs.coremodules.regions

import android.content.Context
import android.util.Log
import com.cylanix.coremodules.webview.plugins.PluginRegistry
import com.cylanix.libs.coremodules.regions.data.RegionData
import com.cylanix.libs.coremodules.regions.data.RegionResponse
import com.cylanix.libs.coremodules.regions.data.RegionSelectorResponse
import com.cylanix.libs.coremodules.regions.domain.GetRegionUseCase
import com.cylanix.libs.coremodules.regions.domain.RegionSelectorLauncher
import com.google.gson.Gson
import app.environment.EnvironmentType
import app.environment.ProductType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class CoreRegions internal constructor(
    private val getRegionUseCase: GetRegionUseCase,
    private val regionSelectorPresenter: RegionSelectorLauncher,
    private val pluginRegistry: PluginRegistry,
    private val coroutineScope: CoroutineScope,
    private val gson: Gson
) {

    /**
     * Must be assigned before presentRegionSelector runs. Reading it earlier throws
     * UninitializedPropertyAccessException, which runCatching turns into a logged null result.
     */
    lateinit var context: Context

    companion object {
        /**
         * Built on first access and then shared by every caller in the process.
         */
        val defaultGson: Gson by lazy { Gson() }
    }

    // Failures are logged and reported as a null result.
    fun getRegion(
        latitude: Double?,
        longitude: Double?,
        countryCode: String,
        productDomain: ProductType,
        clientVersion: String,
        environment: EnvironmentType
    ): Deferred<RegionResponse?> = coroutineScope.async(Dispatchers.IO) {
        // The use case call runs on Dispatchers.IO, so it stays off the main thread.
        runCatching {
            getRegionUseCase.getRegion(
                latitude,
                longitude,
                countryCode,
                productDomain,
                clientVersion,
                environment
            )
        }.getOrElse { e ->
            Log.e("CoreRegions", "error: ${e.message}")
            null
        }
    }

    // Failures are logged and reported as a null result.
    fun presentRegionSelector(
        liveRegions: List<RegionData>,
        countryCode: String,
        productDomain: ProductType,
        externalUrl: String?,
    ): Deferred<RegionSelectorResponse?> = coroutineScope.async(Dispatchers.Main) {
        // Runs on Dispatchers.Main, the thread Android UI work needs, and passes the current
        // context to the launcher.
        runCatching {
            regionSelectorPresenter.launch(context, liveRegions, countryCode, productDomain, externalUrl)
        }.getOrElse { e ->
            Log.e("CoreRegions", "error: ${e.message}")
            null
        }
    }
}
