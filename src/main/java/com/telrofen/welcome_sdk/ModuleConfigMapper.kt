/*
 * Turns a flow config response into the next reactive step by parsing module settings into
 * IncodeWelcome and returning the phone prefill fetch.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.remote.beans.FlowConfigResponse
import io.reactivex.SingleSource

internal class ModuleConfigMapper(
    private val welcome: IncodeWelcome
) : (FlowConfigResponse) -> SingleSource<*> {
    
    override fun invoke(moduleConfig: FlowConfigResponse): SingleSource<*> {
        welcome.parseServerSideModuleConfiguration(moduleConfig)
        return welcome.fetchPhoneIfPrefillEnabled(moduleConfig)
    }
}
