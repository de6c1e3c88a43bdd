/*
 * Holds the suspended state of a fetchChatUserInfo call. Resuming stores the outcome, sets the
 * highest bit of label and re-enters owner.fetchChatUserInfo with a null first argument and this
 * object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.session2

import app.config3.AppDomain2
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import app.garlatia.ChatSessionManager

class StartSessionContinuation(
    val owner: ChatSessionManager,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var repository: ChatSessionManager? = null
    var state: AppDomain2? = null
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return owner.fetchChatUserInfo(null, this)
    }
}
