/*
 * Holds the suspended state of the boolean-mapping collector's emit: on resumption it keeps the
 * result, flags the label and calls emit again with a null value and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.evreren.mobile_sdk.local_data

import app.flow.BoolMapFlowCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation used while the boolean-mapping collector emits. */
class ReadBoolMapContinuation(
    val collector: BoolMapFlowCollector,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the top bit of label while keeping its lower bits.
        this.label = label or Int.MIN_VALUE
        return collector.emit(null, this)
    }
}
