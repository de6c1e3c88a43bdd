/*
 * Unpacks a successful regions response and hands its regions list to the listener; with a null
 * listener the response is ignored.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.remote.beans.RegionsResponse
import com.telrofen.welcome_sdk.listeners.FetchRegionsListener

internal class RegionsSuccessHandler(private val regionsListener: FetchRegionsListener?) :
    Function1<RegionsResponse, Unit> {
    override operator fun invoke(res: RegionsResponse) {
        regionsListener?.onRegionsFetched(res.regions)
    }
}
