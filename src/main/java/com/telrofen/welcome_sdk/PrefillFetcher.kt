package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.remote.beans.FlowConfigResponse

private class PrefillFetcher(
    private val welcome: IncodeWelcome
) : (FlowConfigResponse) -> Tb.E_2<*> {

    /**
     * Maps a loaded flow configuration to the phone prefill fetch.
     */
    override fun invoke(config: FlowConfigResponse): Tb.E_2<*> {
        return welcome.fetchPhoneIfPrefillEnabled(config)
    }
}
