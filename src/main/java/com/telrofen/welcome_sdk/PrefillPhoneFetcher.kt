package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.remote.beans.FlowConfigResponse
import io.reactivex.SingleSource
/**
 * Maps each flow config to the SingleSource<*> that welcome.fetchPhoneIfPrefillEnabled returns, adding nothing
 * of its own.
 */
internal class PrefillPhoneFetcher(
    private val welcome: IncodeWelcome
) : Function1<FlowConfigResponse, SingleSource<*>> {

    override operator fun invoke(data: FlowConfigResponse): SingleSource<*> {
        return fetchPhoneForPrefill(data)
    }

    private fun fetchPhoneForPrefill(flowConfig: FlowConfigResponse): SingleSource<*> {
        return welcome.fetchPhoneIfPrefillEnabled(flowConfig)
    }
}
