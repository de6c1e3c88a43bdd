/*
 * Suspend step run for each SessionState a flow emits. The create method binds the state to a new
 * instance, and invokeSuspend passes it to owner's sessionStateListener and then logs its status
 * and unread count.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.session2

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import logging.AppLogger
import messaging.state.SessionState
import app.garlatia.ChatSessionManager

/** Passes each messaging session state on to the manager and logs it. */
class MessagingStateLambda(
    val owner: ChatSessionManager,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var state: SessionState? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        result.throwOnFailure()
        // Only create sets state, so calling invokeSuspend on an instance that create did not
        // build fails here with a NullPointerException.
        val messagingState = state!!
        owner.sessionStateListener.onStateChanged(messagingState)
        AppLogger.v(
            "MessagingSessionState updated: status=%s, unread=%d",
            messagingState.status,
            messagingState.unreadCount
        )
        return Unit
    }

    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = MessagingStateLambda(owner, completion as Continuation<Any?>)
        lambda.state = value as SessionState?
        return lambda
    }

    /**
     * Casts the argument to SessionState; a value of another type fails with ClassCastException.
     */
    override fun invoke(state: Any?, completion: Any?): Any? {
        return (create(state as SessionState?, completion as Continuation<Any?>) as MessagingStateLambda).invokeSuspend(
            Result.success(Unit)
        )
    }
}
