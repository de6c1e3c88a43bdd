/*
 * A function object that maps a flow-configuration response to the single source from
 * IncodeWelcome's phone-prefill fetch, so it fits where an Rx config-to-SingleSource function is
 * expected.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.remote.beans.FlowConfigResponse
import io.reactivex.SingleSource

internal class PrefillFetcher(
    private val welcome: IncodeWelcome
) : (FlowConfigResponse) -> SingleSource<*> {

    override fun invoke(config: FlowConfigResponse): SingleSource<*> {
        return welcome.fetchPhoneIfPrefillEnabled(config)
    }
}
