/*
 * Holds the suspended state of an endChat call. Resuming stores the outcome in result, sets the
 * highest bit of label and re-enters owner.endChat with this object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.session2

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import app.garlatia.ChatSessionManager

class LoadStateContinuation(
    val owner: ChatSessionManager,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var repository: ChatSessionManager? = null
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return owner.endChat(this)
    }
}
