/*
 * Suspending two-argument step that logs the end of the session and then awaits owner.endChat. The
 * label field tracks whether it is starting (0) or resuming after endChat suspended (1).
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.session2

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import logging.AppLogger
import app.garlatia.ChatSessionManager

/** Ends the chat when the session has ended. */
class EndChatLambda(
    val owner: ChatSessionManager,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.throwOnFailure()
                AppLogger.i("Session ended, invoking endChat()")
                label = 1
                // On COROUTINE_SUSPENDED this returns the marker and is resumed later through
                // label 1; otherwise it falls through and returns Unit at once.
                if (owner.endChat(this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> result.throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    /**
     * Builds a fresh instance for each call, so label starts at 0; the value argument is ignored.
     */
    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return EndChatLambda(owner, completion as Continuation<Any?>)
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        return (create(value, completion as Continuation<Any?>) as EndChatLambda).invokeSuspend(
            Result.success(Unit)
        )
    }
}
