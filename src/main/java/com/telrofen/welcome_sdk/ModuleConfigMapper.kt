package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.remote.beans.FlowConfigResponse
import reactive.OptionalSource

internal class ModuleConfigMapper(
    private val welcome: IncodeWelcome
) : (FlowConfigResponse) -> OptionalSource<Any> {
    
    override fun invoke(moduleConfig: FlowConfigResponse): OptionalSource<Any> {
        // Parsed as a side effect before returning the optional phone prefill source.
        welcome.parseServerSideModuleConfiguration(moduleConfig)
        return welcome.fetchPhoneIfPrefillEnabled(moduleConfig)
    }
}
