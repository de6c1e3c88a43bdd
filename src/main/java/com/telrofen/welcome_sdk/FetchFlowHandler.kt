/*
 * Forwards a fetched Flow, which may be null, to an optional FetchFlowListener; with no listener
 * the result is dropped.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.remote.beans.Flow

internal class FetchFlowHandler(
    private val listener: IncodeWelcome.FetchFlowListener?
) : Function1<Flow?, Unit> {

    override operator fun invoke(flow: Flow?) {
        onFlowFetched(flow)
    }

    private fun onFlowFetched(flow: Flow?) {
        listener?.onFlowFetched(flow)
    }
}
