package com.salesforce.android.smi.common.internal.util

import com.salesforce.android.smi.common.api.Result
import kotlinx.coroutines.CompletableDeferred

/**
 * Runs [block] at most once per [interval] ms: a call made while the last one started less than [interval] ms ago
 * gets that call's result instead of running [block] again (a double tap sends one message).
 */
class Throttle<I, O> private constructor(
    private val interval: Long,
    private val block: suspend (I) -> Result<O>,
) {
    private var last: CompletableDeferred<Result<O>>? = null
    private var lastStart = 0L

    suspend fun async(input: I): Result<O> {
        val now = System.currentTimeMillis()
        val (deferred, owner) = synchronized(this) {
            val running = last
            if (running != null && now - lastStart < interval) {
                running to false
            } else {
                CompletableDeferred<Result<O>>().also { last = it; lastStart = now } to true
            }
        }
        if (owner) {
            deferred.complete(runCatching { block(input) }.getOrElse { Result.Error(it) })
        }
        return deferred.await()
    }

    companion object {
        fun <I, O> first(interval: Long, block: suspend (I) -> Result<O>): Throttle<I, O> = Throttle(interval, block)
    }
}
