package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.remote.beans.FlowConfigResponse
import Tb.E_2

/**
 * Maps each flow config to the E_2 that welcome.fetchPhoneIfPrefillEnabled returns, adding nothing
 * of its own.
 */
internal class PrefillPhoneFetcher(
    private val welcome: IncodeWelcome
) : Function1<FlowConfigResponse, E_2<*>> {

    override operator fun invoke(data: FlowConfigResponse): E_2<*> {
        return fetchPhoneForPrefill(data)
    }

    private fun fetchPhoneForPrefill(flowConfig: FlowConfigResponse): E_2<*> {
        return welcome.fetchPhoneIfPrefillEnabled(flowConfig)
    }
}
