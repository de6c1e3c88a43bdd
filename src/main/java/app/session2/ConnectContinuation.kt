/*
 * Holds the suspended state of a getOrCreateChatSession call on a ChatSessionManager. Its fields
 * keep values across the suspension. Resuming stores the outcome and re-enters that function with
 * this object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.session2

import android.content.Context
import com.cylanix.libs.salesforcelibrary.SalesforceConfig
import app.config3.AppDomain2
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import app.garlatia.ChatSessionManager

class ConnectContinuation(
    val owner: ChatSessionManager,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var repository: ChatSessionManager? = null
    var context: Context? = null
    var state: AppDomain2? = null
    var config: SalesforceConfig? = null
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Sets the highest bit of label and keeps its lower bits, so label then reads as negative.
        label = label or Int.MIN_VALUE
        return ChatSessionManager.getOrCreateChatSession(owner, null, this)
    }
}
