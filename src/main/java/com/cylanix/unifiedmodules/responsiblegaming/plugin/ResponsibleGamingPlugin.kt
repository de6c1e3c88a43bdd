/*
 * Registers three bridge functions under one container id. Each handler decodes its JSON argument
 * into a ResponsibleGamingDTO with Gson, then launches a coroutine on the injected scope that runs
 * the matching present...AndComplete extension. The handler returns as soon as the coroutine is
 * launched, so the promise is completed later by that extension, not by the handler.
 */
package com.cylanix.unifiedmodules.responsiblegaming.plugin

import app.bridge.ContainerPlugin
import bridge.FunctionHandler
import app.bridge.JsonEventSender
import com.cylanix.unifiedmodules.responsiblegaming.domain.ResponsibleGamingLimits
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ResponsibleGamingPlugin(
    val responsibleGaming: ResponsibleGamingLimits,
    private val coroutineScope: CoroutineScope,
    private val gson: Gson,
    private val getHandler: JsonEventSender,
) : ContainerPlugin {
    override val id: String get() = "cylanix/fnv-container/responsible-gaming"
    override val containerPath: String get() = "cylanix/fnv-container/responsible-gaming"

    override val events: List<String>? get() = null

    private val mappedFunctions = mapOf(
        "presentResponsiblePlaySettings" to FunctionHandler { data, promise ->
            val dto = gson.fromJson(data, ResponsibleGamingDTO::class.java)
            coroutineScope.launch {
                // If Gson returned null, the !! throws inside this coroutine before the promise is
                // completed.
                presentResponsiblePlaySettingsAndComplete(dto!!, promise)
            }
        },
        "presentAlraDorSettings" to FunctionHandler { data, promise ->
            val dto = gson.fromJson(data, ResponsibleGamingDTO::class.java)
            coroutineScope.launch {
                presentAlraDorSettingsAndComplete(dto!!, promise)
            }
        },
        "presentGlobalDepositLimits" to FunctionHandler { data, promise ->
            val dto = gson.fromJson(data, ResponsibleGamingDTO::class.java)
            coroutineScope.launch {
                presentGlobalDepositLimitsAndComplete(dto!!, promise)
            }
        },
    )

    companion object {}

    /**
     * The map keys are the function names callers use through the bridge, and each key must match
     * one entry above.
     */
    override val handlers: Map<String, FunctionHandler> get() = mappedFunctions

}
