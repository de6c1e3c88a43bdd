/*
 * Unpacks a FlowList and gives only its flows to the optional FetchFlowsListener; nothing happens
 * when the listener is null.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.remote.beans.FlowList

internal class FlowsResponseHandler(
    private val listener: IncodeWelcome.FetchFlowsListener?
) : Function1<FlowList, Unit> {

    override operator fun invoke(flowList: FlowList) {
        onFlowsResponse(flowList)
    }

    private fun onFlowsResponse(flowList: FlowList) {
        listener?.onFlowsFetched(flowList.flows)
    }
}
