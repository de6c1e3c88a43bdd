/*
 * Wraps CoreClient calls in cold flows for the UI: remote configuration as a loading-then-result
 * stream, the business-hours check as one boolean, and connectivity as a network indicator state.
 * No retrieval runs until a flow is collected, and each new collection repeats it.
 */
package com.salesforce.android.smi.ui.internal.common.domain.extensions

import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.common.api.getData
import com.salesforce.android.smi.core.CoreClient
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.RemoteConfiguration
import com.salesforce.android.smi.ui.internal.common.domain.NetworkIndicatorManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal val CoreClient.remoteConfiguration: Flow<Result<RemoteConfiguration>>
    get() = flow {
        emit(Result.Loading)
        emit(
            when (val result = retrieveRemoteConfiguration()) {
                is Result.Success -> result.data?.let { Result.Success(it) } ?: Result.Empty
                is Result.Error -> result
                // After the first Loading, the flow always ends on a final state, because a
                // Loading or Empty from retrieval is reported as Empty.
                Result.Loading, Result.Empty -> Result.Empty
            },
        )
    }

internal fun CoreClient.isWithinBusinessHours(
    openedTimestamp: Long
): Flow<Boolean> {
    return flow {
        val businessHoursInfo = retrieveBusinessHours().getData()
        // When getData yields null, the result defaults to true, so the user is treated as within
        // business hours.
        val isWithinBusinessHours = businessHoursInfo?.isWithinBusinessHours(openedTimestamp) ?: true
        emit(isWithinBusinessHours)
    }
}

internal fun CoreClient.networkIndicatorState(
    scope: CoroutineScope
): Flow<NetworkIndicatorManager.NetworkIndicatorState> {
    return NetworkIndicatorManager(
        scope = scope,
        flow = networkConnectivityStatusFlow
    ).flow
}
