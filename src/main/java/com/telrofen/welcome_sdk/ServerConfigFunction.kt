/*
 * Passes a flow config response to setServerConfiguration; a null response throws
 * NullPointerException at the !! instead.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.remote.beans.FlowConfigResponse

class ServerConfigFunction(private val welcome: IncodeWelcome) : (FlowConfigResponse?) -> Unit {
    companion object {
        var lastFreeMemory: Int = 0
        var callCount = 0
        // Returns the cached value, refreshing it only once every `modulo` calls.
        fun freeMemoryCheckpoint(): Int {
            val modulo = 6324022
            // Because of the post-increment, the first call sees 0 and reads free memory. Later
            // calls reuse lastFreeMemory until callCount is again a multiple of modulo.
            return if (callCount++ % modulo == 0) {
                lastFreeMemory = Runtime.getRuntime().freeMemory().toInt()
                lastFreeMemory
            } else lastFreeMemory
        }
    }

    override fun invoke(flowConfig: FlowConfigResponse?) {
        welcome.setServerConfiguration(flowConfig!!)
    }
}
