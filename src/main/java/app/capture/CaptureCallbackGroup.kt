/*
 * Tracks completion of camera capture callbacks so callers can wait for all of them or cancel
 * them. When tracking is on, wrapCallback pairs each callback with a RequestCompleteListener whose
 * future is stored in pending. combinedFuture then waits on a snapshot of those futures, and
 * cancelAll cancels them. With tracking off, callbacks pass through untouched.
 */
package app.capture

import adapters.FunctionAdapter
import android.hardware.camera2.CameraCaptureSession
import androidx.concurrent.futures.m
import capturecallbacks.ComboCaptureCallback
import com.google.common.util.concurrent.ListenableFuture
import androidx.camera.core.impl.utils.executor.CameraXExecutors as CameraExecutors
import androidx.camera.core.impl.utils.futures.Futures
import java.util.Arrays
import java.util.Collections
import java.util.LinkedList
import java.util.Objects

class CaptureCallbackGroup {
    @JvmField
    val pending: MutableList<Any?>

    @JvmField
    val trackCallbacks: Boolean

    constructor(trackCallbacks: Boolean) {
        // Collections.synchronizedList serializes each single add, remove or copy. The other
        // constructor adopts the caller's list without wrapping it, sharing that list with the
        // caller.
        this.pending = Collections.synchronizedList(ArrayList())
        this.trackCallbacks = trackCallbacks
    }

    constructor(descriptors: MutableList<Any?>, trackCallbacks: Boolean) {
        this.pending = descriptors
        this.trackCallbacks = trackCallbacks
    }

    fun wrapCallback(callback: CameraCaptureSession.CaptureCallback): CameraCaptureSession.CaptureCallback {
        var callback = callback
        if (this.trackCallbacks) {
            val completer = RequestCompleteListener(0)
            val pendingLifetime = completer.future as m
            this.pending.add(pendingLifetime)
            // The listener runs on the direct executor, on whichever thread completes the future.
            pendingLifetime.addListener(
                PendingCallbackRunnable(this, 0, completer, pendingLifetime),
                CameraExecutors.directExecutor()
            )
            // The completer is listed before the caller's callback inside the combined callback.
            val wrapped = Arrays.asList<CameraCaptureSession.CaptureCallback>(completer, callback)
            callback = ComboCaptureCallback(wrapped)
        }
        return callback
    }

    fun combinedFuture(): ListenableFuture<*> {
        val pending = this.pending
        if (pending.isEmpty()) {
            return Futures.immediateFuture(null)
        }
        // successfulAsList runs over a copy of pending. A failed or cancelled future contributes
        // null instead of failing the whole, and later changes to pending do not affect this wait.
        // MultiRoleAdapter role 0 then discards the list.
        val futures = Futures.successfulAsList(ArrayList(pending) as List<ListenableFuture<*>>)
        val mapper = MultiRoleAdapter(0)
        val executor = CameraExecutors.directExecutor()
        // Cancelling the returned future does not cancel the tracked futures underneath it.
        return Futures.nonCancellationPropagating(Futures.transformAsync(futures, FunctionAdapter(mapper, 10), executor))
    }

    fun cancelAll() {
        // The loop walks a copy, so listeners that run on the direct executor during cancel cannot
        // disturb it. A null entry stops the loop with NullPointerException.
        val outstandingCaptureResults = LinkedList(this.pending)
        while (!outstandingCaptureResults.isEmpty()) {
            val future = outstandingCaptureResults.poll()
            Objects.requireNonNull(future)
            (future as ListenableFuture<*>).cancel(true)
        }
    }
}
