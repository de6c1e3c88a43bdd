package com.cylanix.unifiedmodules.responsiblegaming.plugin

import app.bridge.ContainerPlugin
import bridge.FunctionHandler
import bridge.HandlerProvider
import com.cylanix.unifiedmodules.responsiblegaming.domain.ResponsibleGamingLimits
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ResponsibleGamingPlugin(
    val responsibleGaming: ResponsibleGamingLimits,
    private val coroutineScope: CoroutineScope,
    private val gson: Gson,
    private val getHandler: HandlerProvider,
) : ContainerPlugin {
    /**
     * id and containerPath return the same path.
     */
    override val id: String get() = "cylanix/fnv-container/responsible-gaming"
    override val containerPath: String get() = "cylanix/fnv-container/responsible-gaming"

    override fun getEventNames(): List<String>? = null

    private val mappedFunctions = mapOf(
        "presentResponsiblePlaySettings" to FunctionHandler { data, promise ->
            val dto = gson.fromJson(data, ResponsibleGamingDTO::class.java)
            // The handler returns at once, and the promise is completed later from coroutineScope.
            coroutineScope.launch {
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

    companion object

    override fun getMappedFunctions(): Map<String, FunctionHandler> = mappedFunctions

}
