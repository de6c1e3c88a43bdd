/*
 * Applies a feature-config response by building a name-to-enabled map from its entries and storing
 * it on IncodeWelcome, then hands the response data to CallDispatcher.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.remote.beans.FeatureConfigResponse
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess
import com.telrofen.welcome_sdk.internal.dispatch.CallDispatcher

internal class FeatureConfigHandler(
    private val welcome: IncodeWelcome
) : Function1<FeatureConfigResponse, Unit> {

    override operator fun invoke(response: FeatureConfigResponse) {
        onFeatureConfigResponse(response)
    }

    private fun onFeatureConfigResponse(response: FeatureConfigResponse) {
        // associate keeps the last value for a repeated name: entries named the same with true,
        // then false, give false, and no entries give an empty map.
        val config = response.entries.associate { it.name to it.enabled }
        welcome.setFeatureConfig(config)
        // Passes the response data on through the indirect call dispatcher
        val args = arrayOf<Any?>(response.data)
        val firstKey = ResponseSuccess.dispatchKey()
        val secondKey = ResponseSuccess.dispatchKey()
        val thirdKey = ResponseSuccess.dispatchKey()
        // Arguments run left to right, so this first dispatchKey call comes after the three above,
        // and the keys go in first, third, second order.
        CallDispatcher.dispatch(ResponseSuccess.dispatchKey(), args, firstKey, thirdKey, 1288070350, -1288070350, secondKey)
    }
}
