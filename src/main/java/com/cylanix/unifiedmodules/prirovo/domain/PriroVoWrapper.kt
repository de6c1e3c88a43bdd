/*
 * Implements the PriroVo repository on PriroVo's lazy default instance, suspending until each
 * async operation joins. Both calls pass through safeClientCall, which logs any exception and
 * rethrows it.
 */
package com.cylanix.unifiedmodules.prirovo.domain

import android.util.Log
import com.cylanix.libs.prirovo.PriroVo
import kotlinx.coroutines.coroutineScope

internal class PriroVoWrapper(
    @JvmField val pageIds: String,
    private val sendPriroVoPageEventUseCase: PriroVoEventSender
) : PriroVoListener, PriroVoRepository {
    override suspend fun dismissAll() = safeClientCall {
        PriroVo.lazyDefaults.value.dismissAll().join()
    }

    override suspend fun presentPriroVo() = safeClientCall {
        PriroVo.lazyDefaults.value.presentPriroVoAsync(null)
            .join()
    }

    private suspend fun safeClientCall(call: suspend () -> Unit) = coroutineScope {
        val tag = "PriroVoWrapper"
        try {
            call()
        } catch (e: Exception) {
            //This will catch all account hub client errors
            Log.e(tag, "Account Hub client error", e)
            // CancellationException is an Exception, so a cancelled call is also logged before it
            // propagates.
            throw e
        }
    }
}
