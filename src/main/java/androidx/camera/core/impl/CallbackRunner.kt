/*
 * Runs one of many unrelated deferred actions through a single Runnable. The integer kind picks a
 * branch in run, which casts target and argument to the types that branch expects and then calls,
 * completes or updates them. The instance holds no state beyond its three fixed fields, so each
 * run repeats the chosen branch's side effects. A kind paired with a payload of the wrong type is
 * not caught when the object is built; it fails with a cast exception only when run executes.
 */
package androidx.camera.core.impl

import android.app.Dialog
import android.app.job.JobParameters
import android.content.Context
import android.content.Intent
import android.util.LongSparseArray
import android.view.Surface
import android.view.ViewGroup
import androidx.camera.video.Recorder
import androidx.camera.video.VideoOutput.SourceState
import androidx.work.impl.workers.ConstraintTrackingWorker
import apptentive.com.android.feedback.textmodal.TextModalDialogFragment
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper
import com.braze.ui.inappmessage.`DefaultInAppMessageViewWrapper$open$2`
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.common.util.concurrent.ListenableFuture
import com.telrofen.camera.IncodeCamera
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationActivity
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.IdOrientation
import com.torrinix.sdk.proveauth.ProveAuthException
import auth.AuthEvent
import common.CommonUtils
import eventqueue.DelayedEventWriter
import futures.FutureHandle
import grouping.ItemGroup
import handlers.BaseHandler
import handlers.DefaultHandler
import livedata.LiveDataHolder
import persistence.PersistedElement
import processing.EdgeSurface
import recording.ActiveRecord
import recording.ListenerEntry
import recording.RecordEvent
import workutil.WorkConstants
import java.util.ArrayList
import java.util.HashSet
import java.util.Objects
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledFuture

/**
 * Runs the task selected by [kind] using [target] and [argument].
 */
class CallbackRunner(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
) : Runnable {
    /**
     * Fixes kind 25 and swaps the order of the parameters, so the surface becomes target and the
     * capture object becomes argument, which is what the casts in that branch expect.
     */
    constructor(capture: androidx.camera.video.i_2?, surface: EdgeSurface?) : this(25, surface, capture) {
    }

    // The marker argument only distinguishes this constructor from the primary one.
    constructor(target: Any?, argument: Any?, marker: com.torrinix.sdk.proveauth.L_2?, kind: Int) : this(kind, target, argument) {
    }

    /**
     * Each branch depends on target and argument having the runtime types its casts name. Casts to
     * nullable types let null through to the callee, while casts to non-null types throw when
     * given null.
     */
    override fun run() {
        // A kind outside 0 to 28 is not rejected; it falls to the else branch and is treated as a
        // delayed event write.
        when (kind) {
            0 -> {
                val surface = target as DeferrableSurface
                val stackTrace = argument as String

                // Any exception from the four calls below goes to the catch block, which reports
                // it together with the stack trace string supplied as argument when the task was
                // built.
                try {
                    surface.e.get()
                    DeferrableSurface.n.decrementAndGet()
                    DeferrableSurface.m.get()
                    surface.e()
                } catch (e: Exception) {
                    CommonUtils.logError(
                        "DeferrableSurface",
                        "Unexpected surface termination for $surface\nStack Trace:\n$stackTrace",
                    )
                    // The exception is thrown while the surface's lock is held, so the closed flag
                    // and use count in the message are read under that lock. The lock is released
                    // as the exception leaves the block.
                    synchronized(surface.a) {
                        // The original exception is kept as the cause, so the thread running this
                        // task fails with IllegalArgumentException rather than with the surface's
                        // own error.
                        throw IllegalArgumentException(
                            String.format(
                                "DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.",
                                surface,
                                surface.c,
                                surface.b,
                            ),
                            e,
                        )
                    }
                }
            }
            // Passes result.a to the observer stored as the entry's key; the entry's value is
            // never read.
            1 -> {
                val entry = target as Map.Entry<*, *>
                val result = argument as n0_2
                val observer = entry.key as s0_2
                observer.a(result.a)
            }
            // Reads the live data's current value. If no value has been set yet, the observer is
            // not called at all.
            2 -> {
                val holder = target as LiveDataHolder
                val observer = argument as s0_2
                val value = (holder.liveData as androidx.lifecycle.J_2<*>).d() as n0_2?
                if (value != null) {
                    observer.a(value.a)
                }
            }
            // Completes the future from the live data's current value. When nothing has been set
            // yet, the future fails with IllegalStateException instead of being left waiting.
            3 -> {
                val holder = target as LiveDataHolder
                val completer = argument as androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Any?>
                val value = (holder.liveData as androidx.lifecycle.J_2<*>).d() as n0_2?
                if (value == null) {
                    completer.setException(IllegalStateException("Observable has not yet been initialized with a value."))
                } else {
                    completer.set(value.a)
                }
            }
            4 -> {
                CommonUtils.updateContentCapture(
                    target as androidx.compose.ui.contentcapture.c_2?,
                    argument as LongSparseArray<*>?,
                )
            }
            // The finally block calls the releaser even when the task throws; the task's exception
            // still propagates after the release.
            5 -> {
                val task = target as Runnable
                val releaser = argument as androidx.room.j0_2
                try {
                    task.run()
                } finally {
                    releaser.a()
                }
            }
            6 -> {
                TextModalDialogFragment.C(target as TextModalDialogFragment?, argument as Dialog?)
            }
            7 -> {
                val group = target as ItemGroup?
                val handler: BaseHandler = argument as DefaultHandler
                val set = HashSet<Any?>()
                if (group != null) {
                    set.addAll(group.items)
                }
                handler.callback.javaClass
            }
            8 -> {
                `DefaultInAppMessageViewWrapper$open$2`.b(
                    target as DefaultInAppMessageViewWrapper?,
                    argument as ViewGroup?,
                )
            }
            9 -> {
                val owner = target as androidx.paging.d_2
                val element = argument as PersistedElement
                (owner.b as com.datadog.android.core.internal.persistence.file.single.b_2).a(element)
            }
            10 -> {
                (target as Context).startActivity(argument as Intent?)
            }
            11 -> {
                JobInfoSchedulerService.a(target as JobInfoSchedulerService?, argument as JobParameters?)
            }
            12 -> {
                IncodeCamera.b(target as IncodeCamera?, argument as FutureHandle?)
            }
            13 -> {
                BaseValidationActivity.B0(target as BaseValidationActivity?, argument as IdOrientation?)
            }
            14 -> {
                com.torrinix.sdk.proveauth.x_2.c(
                    target as com.torrinix.sdk.proveauth.x_2?,
                    argument as ProveAuthException?,
                    null,
                )
            }
            15 -> {
                com.torrinix.sdk.proveauth.x_2.a.b(
                    target as com.torrinix.sdk.proveauth.x_2.a?,
                    argument as com.torrinix.sdk.proveauth.C_2?,
                    null,
                )
            }
            16 -> {
                com.torrinix.sdk.proveauth.X_2.a.a(
                    target as com.torrinix.sdk.proveauth.X_2.a?,
                    argument as com.torrinix.sdk.proveauth.Z_2?,
                    null,
                )
            }
            17 -> {
                com.torrinix.sdk.proveauth.X_2.b.c(
                    target as com.torrinix.sdk.proveauth.X_2.b?,
                    argument as com.torrinix.sdk.proveauth.T_2?,
                    null,
                )
            }
            18 -> {
                com.torrinix.sdk.proveauth.e0_2.a(
                    target as com.torrinix.sdk.proveauth.e0_2?,
                    argument as com.torrinix.sdk.proveauth.v_2?,
                )
            }
            19 -> {
                com.torrinix.sdk.proveauth.e0_2.e(target as com.torrinix.sdk.proveauth.e0_2?, argument as AuthEvent?)
            }
            20 -> {
                com.torrinix.sdk.proveauth.e0_2.f(
                    target as com.torrinix.sdk.proveauth.e0_2?,
                    argument as com.torrinix.sdk.proveauth.y_2?,
                )
            }
            21 -> {
                com.torrinix.sdk.proveauth.q0_2.a.b(
                    target as com.torrinix.sdk.proveauth.q0_2.a?,
                    argument as com.torrinix.sdk.proveauth.o0_2?,
                    null,
                )
            }
            22 -> {
                (target as Executor).execute(argument as Runnable?)
            }
            23 -> {
                val recorder = target as Recorder
                val newState = argument as SourceState?
                val oldState = recorder.Z
                recorder.Z = newState
                if (oldState != newState) {
                    Objects.toString(newState)
                    CommonUtils.isLoggable(3, "Recorder")
                    // Going INACTIVE splits on recorder.B. When B is null, any retry task in f0 is
                    // handled and cleared, then t(false) is called. Otherwise b0 is set, and the
                    // current record, if there is one, is passed to r with code 4.
                    if (newState == SourceState.INACTIVE) {
                        if (recorder.B == null) {
                            val retryTask = recorder.f0
                            if (retryTask != null) {
                                // The b flag ensures the scheduled future is cancelled at most
                                // once. Passing false to cancel leaves an already running task
                                // uninterrupted.
                                if (!retryTask.b) {
                                    retryTask.b = true
                                    val scheduled = retryTask.f as ScheduledFuture<*>?
                                    if (scheduled != null) {
                                        scheduled.cancel(false)
                                        retryTask.f = null
                                    }
                                }
                                // f0 is cleared whether or not the flag was already set, so a
                                // later INACTIVE transition finds no retry task.
                                recorder.f0 = null
                            }
                            recorder.t(false)
                        } else {
                            recorder.b0 = true
                            val record = recorder.q
                            if (record != null) {
                                recorder.r(record, 4, null)
                            }
                        }
                    } else if (newState == SourceState.ACTIVE_NON_STREAMING) {
                        val pending = recorder.a0
                        // cancel returns false when the future has already completed or been
                        // cancelled. The encoder is passed to Recorder.q only when this call
                        // actually cancelled a0.
                        if (pending != null && pending.cancel(false)) {
                            val encoder = recorder.E
                            if (encoder != null) {
                                Recorder.q(encoder)
                            }
                        }
                    }
                } else {
                    Objects.toString(newState)
                    CommonUtils.isLoggable(3, "Recorder")
                }
            }
            24 -> {
                val record = target as ActiveRecord
                val event = argument as RecordEvent
                record.eventListener.accept(event)
            }
            25 -> {
                val capture = argument as androidx.camera.video.i_2
                // Uses reference equality, so a surface that is no longer capture.p does nothing.
                // If both are null, the comparison still holds and I() runs.
                if ((target as DeferrableSurface?) === capture.p) {
                    capture.I()
                }
            }
            26 -> {
                val entry = target as ListenerEntry
                val registry: H0_2 = argument as I0_2
                (registry.b.e as ArrayList<Any?>).remove(entry)
                registry.e.remove(entry)
            }
            27 -> {
                val output = target as androidx.camera.video.k_2
                val surface = argument as Surface
                output.h.a(surface)
            }
            28 -> {
                val worker = target as ConstraintTrackingWorker
                val innerFuture = argument as ListenableFuture<*>
                // The flag check and the future update happen under the worker's lock f. If g is
                // set, h receives a new n_2 and innerFuture is ignored; otherwise innerFuture is
                // passed to h.j.
                synchronized(worker.f) {
                    if (worker.g) {
                        val future = worker.h
                        val tag = WorkConstants.tag
                        future.h(androidx.work.n_2())
                    } else {
                        worker.h.j(innerFuture)
                    }
                }
            }
            else -> {
                val scheduler = target as DelayedEventWriter
                val event = argument as com.datadog.android.rum.internal.domain.scope.e_2
                // The write happens under the writer's lock, which is released before the flush is
                // posted.
                synchronized(scheduler.writer) {
                    scheduler.writer.write(event, scheduler.writeContext)
                }

                // Every run posts another delayed flush, even when one is already queued, because
                // the handler does not remove earlier posts of the same runnable.
                scheduler.handler.postDelayed(scheduler.flushRunnable, DelayedEventWriter.DELAY_MS)
            }
        }
    }
}
