/*
 * Wraps a continuation so that it is resumed at most once, and takes its context and caller frame
 * from the delegate. The result field starts at COROUTINE_SUSPENDED. The first resumeWith swaps it
 * to RESUMED by compare-and-set and then resumes the delegate. The file-level suppression allows
 * use of the standard library's internal CoroutineSingletons.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutines

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.CoroutineSingletons.RESUMED
import kotlin.coroutines.intrinsics.CoroutineSingletons.UNDECIDED

import callframes.CallerFrame

/**
 * A [Continuation] that may be resumed only once; a later resume throws.
 */
internal class SafeContinuation<T> constructor(
    private val delegate: Continuation<T>,
) : Continuation<T>, CallerFrame {
    /**
     * Volatile so each pass of the loop reads the latest value. The updater finds this field by
     * the name "result", so renaming the field breaks the updater.
     */
    @Volatile
    private var result: Any? = COROUTINE_SUSPENDED

    override val callerFrame: CallerFrame? get() = delegate as? CallerFrame

    override val context: CoroutineContext get() = delegate.context

    override fun resumeWith(result: Result<T>) {
        while (true) {
            val cur = this.result
            when {
                cur == UNDECIDED -> if (RESULT_UPDATER.compareAndSet(this, UNDECIDED, result)) return
                // A second resume that races this one fails the CAS, then reads RESUMED on its
                // next pass and throws.
                cur == COROUTINE_SUSPENDED -> if (RESULT_UPDATER.compareAndSet(this, COROUTINE_SUSPENDED, RESUMED)) {
                    delegate.resumeWith(result)
                    return
                }

                else -> throw IllegalStateException("Already resumed")
            }
        }
    }

    override fun toString(): String = "SafeContinuation for $delegate"

    private companion object {
        private val RESULT_UPDATER = AtomicReferenceFieldUpdater.newUpdater(
            SafeContinuation::class.java,
            Any::class.java,
            "result",
        )
    }
}
