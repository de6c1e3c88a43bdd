/*
 * Describes a network call as steps to send a request, turn its response into a result and save
 * that result, with invoke returning a Result.
 */
package com.salesforce.android.smi.core.internal.data.repository

import com.salesforce.android.smi.common.api.Result

interface NetworkSentResource<ResultType, ResponseType> {
    suspend fun sendRequest(): ResponseType

    suspend fun processNetworkResponse(response: ResponseType): ResultType

    suspend fun saveProcessedResult(result: ResultType): ResultType

    suspend operator fun invoke(): Result<ResultType>
}
