/*
 * Three-argument suspend step used as a flow catch handler. Each invoke builds a new instance
 * holding the caught throwable, logs it at error level and completes with Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.session2

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import logging.AppLogger

/** Logs an error raised while collecting the session state. */
class ErrorLogLambda(arity: Int, completion: Continuation<Any?>?) :
    SuspendLambda(arity, completion), Function3<Any?, Any?, Any?, Any?> {
    var error: Throwable? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        result.throwOnFailure()
        AppLogger.e(error, "Error in session state collection")
        return Unit
    }

    /**
     * The flow collector argument is unused; only the throwable is kept, in error.
     */
    override fun invoke(flowCollector: Any?, throwable: Any?, continuation: Any?): Any? {
        val lambda = ErrorLogLambda(3, continuation as Continuation<Any?>?)
        lambda.error = throwable as Throwable?
        return lambda.invokeSuspend(Result.success(Unit))
    }
}
