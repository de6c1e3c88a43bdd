/*
 * Applies fetched workflow info to IncodeWelcome. It copies the auto-create flag and builds a flow
 * config from the response, then uses that one config for the disk-space check, the internal
 * configuration and module handling, in that order.
 */
package com.telrofen.welcome_sdk

import android.content.Context
import com.telrofen.welcome_sdk.data.remote.beans.ResponseWorkflowInfo

@Suppress("FunctionName")
private class WorkflowInfoHandler(
    private val welcome: IncodeWelcome,
    private val context: Context,
    private val sessionConfig: SessionConfig,
    private val callback: EventCallback
) : (ResponseWorkflowInfo) -> Unit {

    override fun invoke(response: ResponseWorkflowInfo) {
        welcome.apply {
            autoCreateIdentityIfSuccessful = response.autoCreateIdentityIfSuccessful

            val flowConfig = createFlowConfig(response)

            calculateDiskSpace(context, flowConfig)
            setInternalConfig(sessionConfig, flowConfig)
            handleModules(context, flowConfig, callback)
        }
    }
}
