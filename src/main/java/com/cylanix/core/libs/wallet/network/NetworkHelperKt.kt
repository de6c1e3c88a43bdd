package com.cylanix.core.libs.wallet.network

import kotlin.coroutines.cancellation.CancellationException
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * An exception from the call or from reading the body yields null, except cancellation, which is rethrown. The body is read fully.
 */
internal suspend fun executeRequestRaw(
    apiCall: suspend () -> Response<ResponseBody>
): Pair<Response<ResponseBody>, String?>? = runCatching {
    val response = apiCall()
    response to response.body()?.string()
}.onFailure { if (it is CancellationException) throw it }.getOrNull()
