/*
 * On a successful flow index fetch, passes the inner flowIndexes value to the listener; with a
 * null listener the argument, including its unwrap, is never evaluated.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.remote.beans.FlowIndexes

internal class FlowIndexesSuccessHandler(private val flowIndexesListener: IncodeWelcome.FetchFlowIndexesListener?) :
    Function1<FlowIndexes?, Unit> {
    override operator fun invoke(flowIndexes: FlowIndexes?) {
        flowIndexesListener?.onFlowIndexesFetched(flowIndexes!!.flowIndexes)
    }
}
