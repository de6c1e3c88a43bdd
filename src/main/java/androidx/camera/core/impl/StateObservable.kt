package androidx.camera.core.impl

import com.google.common.util.concurrent.ListenableFuture
import androidx.camera.core.impl.utils.futures.Futures as FutureUtils
import java.util.HashMap
import java.util.Objects
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicReference

/**
 * Observable holding a single value; the second constructor instead holds the state used to
 * compare two vectors of elements.
 */
class StateObservable : t0_2 {
    /** A list of observers who are listening for changes. */
    @JvmField
    val observers: Any?

    /**
     * Shared lock object used for locking mutually exclusive sections around dispatching and observer
     * list adds/removes.
     */
    @JvmField
    var lock: Any?

    /** An increasing version number. */
    @JvmField
    var version: Int

    /**
     * The current value.
     *
     * Contains either a [p_2] describing the cause of a failure, or the successful value.
     */
    @JvmField
    var value: Any?

    /** A map of observers to their wrapped counterparts. */
    @JvmField
    var observerMap: Any?

    /** Whether observers are currently being notified. */
    @JvmField
    var dispatching: Boolean

    /**
     * A copy-on-write set lets dispatch iterate a snapshot while observers are added or removed
     * without ConcurrentModificationException.
     */
    constructor(initialValue: Any?) {
        lock = Any()
        version = 0
        dispatching = false
        observerMap = HashMap<Any?, Any?>()
        observers = CopyOnWriteArraySet<Any?>()
        value = AtomicReference<Any?>(initialValue)
    }

    /**
     * This form gives the same fields other meanings: node chain, node, offset and two vectors.
     * Members written for the first form cast these fields and do not apply here.
     */
    constructor(
        nodeChain: androidx.compose.ui.node.Z_2?,
        node: androidx.compose.ui.q_2?,
        offset: Int,
        before: androidx.compose.runtime.collection.e_2<*>?,
        after: androidx.compose.runtime.collection.e_2<*>?,
        attach: Boolean,
    ) {
        this.observers = nodeChain
        this.lock = node
        this.version = offset
        this.value = before
        this.observerMap = after
        this.dispatching = attach
    }

    fun isSameKind(oldIndex: Int, newIndex: Int): Boolean {
        val before = value as androidx.compose.runtime.collection.e_2<*>
        val offset = version
        // Both indices are shifted by offset; with offset 2, oldIndex 0 and newIndex 1 compare
        // before.a[2] with after.a[3].
        val oldElement = before.a[oldIndex + offset] as androidx.compose.ui.p_2?
        val newElement = (observerMap as androidx.compose.runtime.collection.e_2<*>).a[offset + newIndex] as androidx.compose.ui.p_2?
        return oldElement == newElement || oldElement!!.javaClass == newElement!!.javaClass
    }

    fun removeObserverInternal(observer: s0_2?) {
        val wrapper = (observerMap as HashMap<Any?, Any?>).remove(observer) as P0_2?
        if (wrapper != null) {
            // The flag is cleared as well as removing the wrapper, because a dispatch loop may
            // still hold a snapshot that contains it.
            wrapper.c.set(false)
            (observers as CopyOnWriteArraySet<Any?>).remove(wrapper)
        }
    }

    override fun c(): ListenableFuture<*> {
        val current = (value as AtomicReference<*>).get()
        // A stored p_2 is not returned as a value; its a becomes the failure of an already failed
        // future instead.
        if (current is p_2) {
            val error = current.a
            return FutureUtils.immediateFailedFuture<Any?>(error)
        }
        return FutureUtils.immediateFuture(current)
    }

    fun setValue(newValue: Any?) {
        var currentVersion: Int
        var observerIterator: Iterator<*>
        synchronized(lock!!) {
            // getAndSet stores the value even when equal, but an equal value, including null to
            // null, bumps no version and notifies no one.
            if (Objects.equals((value as AtomicReference<Any?>).getAndSet(newValue), newValue)) {
                return
            }
            currentVersion = version + 1
            version = currentVersion
            // Another thread is already notifying; the raised version makes its loop run again, so
            // this call returns at once.
            if (dispatching) {
                return
            }
            dispatching = true
            observerIterator = (observers as CopyOnWriteArraySet<*>).iterator()
        }
        while (true) {
            if (observerIterator.hasNext()) {
                (observerIterator.next() as P0_2).a(currentVersion)
                continue
            }
            // Stop once no newer value arrived while notifying; otherwise notify again.
            synchronized(lock!!) {
                // Ends only if no newer value arrived. Example: dispatching version 3 while two
                // sets raise it to 5, the loop restarts with 5 and observers never see 4.
                if (version == currentVersion) {
                    dispatching = false
                    return
                }
                observerIterator = (observers as CopyOnWriteArraySet<*>).iterator()
                currentVersion = version
            }
        }
    }

    override fun g(executor: Executor?, observer: s0_2?) {
        val wrapper: P0_2
        synchronized(lock!!) {
            // Registering the same observer again replaces its earlier wrapper instead of adding a
            // second one.
            removeObserverInternal(observer)

            wrapper = P0_2(value as AtomicReference<*>?, executor, observer)
            (observerMap as HashMap<Any?, Any?>).put(observer, wrapper)
            (observers as CopyOnWriteArraySet<Any?>).add(wrapper)
        }
        // Called outside the lock, for the new wrapper only, with version 0.
        wrapper.a(0)
    }

    override fun j(observer: s0_2?) {
        synchronized(lock!!) {
            removeObserverInternal(observer)
        }
    }
}
