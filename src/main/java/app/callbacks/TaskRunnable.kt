/*
 * Runs one of thirty small jobs chosen by kind, 0 through 28 plus a fallback, each casting target
 * to the type it needs. The jobs include completing a stored completer, closing streams, updating
 * animation progress under a semaphore, draining a pending frame, and releasing GL processors and
 * their output edges. Others copy cookies into the WebView cookie store, cancel futures and run a
 * traced layout pass. Any kind above 28 or below 0 takes the fallback, which casts target to D_2
 * and throws if target is anything else.
 */
package app.callbacks

import android.os.Trace
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.activity.q_2
import androidx.camera.core.processing.SurfaceProcessorNode.Out
import androidx.camera.core.processing.concurrent.DualSurfaceProcessorNode.Out as DualOut
import androidx.lifecycle.ProcessLifecycleOwner
import capture.FrameQueue
import capture.OutputRequest
import challenge.ChallengeLifecycleObserver
import challenge.SessionHandle
import com.braze.ui.inappmessage.views.InAppMessageHtmlBaseView
import com.cylanix.libs.geolocationsdk.GeolocationSdk
import com.velvetec.client.VelveTecClient
import deferred.DeferredAction
import dualnode.DualNodeHolder
import dualprocessing.DualGlSurfaceProcessor
import glprocessing.GlSurfaceProcessor
import glprocessing.SurfaceEdgeHandle
import glprocessing.SurfaceOutputHandle
import processing.ProcessorNodeHolder
import scheduling.ScheduledTask
import streamutil.Streams
import java.io.InputStream
import java.net.HttpCookie
import java.util.ArrayList
import java.util.concurrent.ScheduledFuture
import java.util.zip.ZipInputStream

class TaskRunnable(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // Completes the session's completer with null and then clears it, so a second run
            // finds nothing to complete. ViewActionRunnable kind 0 attaches this as the listener
            // on its control future.
            0 -> {
                val session = target as Session
                val completer = session.completer
                if (completer != null) {
                    completer.set(null)
                    session.completer = null
                }
            }
            1 -> Streams.close(target as InputStream)
            2 -> Streams.close(target as ZipInputStream)
            3 -> {
                val drawable = target as com.airbnb.lottie.b_2
                val semaphore = drawable.O
                val layer = drawable.p
                // Skipped entirely when there is no layer. The update runs while holding
                // drawable.O, so it cannot overlap other holders of that semaphore, and an
                // interrupt drops only this one update.
                if (layer != null) {
                    try {
                        semaphore.acquire()
                        layer.updateProgress(drawable.b.a())
                    } catch (e: InterruptedException) {
                        // interrupted: this progress update is skipped
                    } finally {
                        semaphore.release()
                    }
                }
            }
            4 -> (target as DeferredAction).perform()
            // setThreadPriority applies to the thread running this job, so the raised priority
            // stays on that thread after the target finishes.
            5 -> (target as Runnable).also { android.os.Process.setThreadPriority(-3) }.run()
            6 -> {
                val queue = target as FrameQueue
                // Under the queue lock the pending-job marker is cleared and at most one pending
                // frame is taken. The frame is cleared before processing, so the same frame is
                // never processed twice.
                synchronized(queue.lock) {
                    queue.pendingJob = null
                    val frame = queue.pendingFrame
                    if (frame != null) {
                        queue.pendingFrame = null
                        queue.process(frame)
                    }
                }
            }
            7 -> (target as androidx.camera.core.c_2).r()
            8 -> GeolocationSdk.runScheduled(target as GeolocationSdk)
            // only the cast and its null check take effect here
            9 -> ((target as OutputRequest).owner as ProcessorNodeHolder).javaClass
            10 -> (target as ScheduledTask).execute()
            11 -> (target as VelveTecClient).requestGeolocation()
            // Passing true lets cancel interrupt the task if it is already running.
            12 -> (target as ScheduledFuture<*>).cancel(true)
            13 -> ProcessLifecycleOwner.h.f.a(target as ChallengeLifecycleObserver)
            14 -> {
                val handle = target as SessionHandle
                // The shared observer is updated only when the handle still has a manager.
                if (handle.manager != null) {
                    ChallengeLifecycleObserver.shared.update()
                }
            }
            15 -> {
                // Cookies are switched on first; each cookie is then set under its own domain in
                // its toString form, and an empty list only turns acceptance on.
                CookieManager.getInstance().setAcceptCookie(true)
                for (cookie in target as ArrayList<HttpCookie>) {
                    CookieManager.getInstance().setCookie(cookie.domain, cookie.toString())
                }
            }

            16 -> (target as SurfaceOutputHandle).close()
            17 -> {
                val processor = target as GlSurfaceProcessor
                // The released flag is set before releaseIfIdle runs, so that call sees the
                // processor as released.
                processor.released = true
                processor.releaseIfIdle()
            }
            18 -> {
                val outputs = (target as ProcessorNodeHolder).outputs as Out?
                if (outputs != null) {
                    for (edge in outputs.values as Collection<SurfaceEdgeHandle>) {
                        edge.release()
                    }
                }
            }
            19 -> {
                val processor = target as DualGlSurfaceProcessor
                // Same order as kind 17: mark the dual processor released, then release it if
                // idle.
                processor.released = true
                processor.releaseIfIdle()
            }
            20 -> {
                val outputs = (target as DualNodeHolder).outputs as DualOut?
                if (outputs != null) {
                    for (edge in outputs.values as Collection<SurfaceEdgeHandle>) {
                        edge.release()
                    }
                }
            }
            21 -> InAppMessageHtmlBaseView.c(target as WebView)
            22 -> {
                val activityHost = target as androidx.activity.m
                val pending = activityHost.b
                // The pending runnable runs once and is cleared only after it returns.
                if (pending != null) {
                    pending.run()
                    activityHost.b = null
                }
            }
            23 -> q_2.a(target as q_2)
            24 -> (target as androidx.camera.camera2.internal.f_2).a()
            25 -> (target as androidx.camera.camera2.internal.g_2).a()
            26 -> (target as androidx.concurrent.futures.m).cancel(true)
            27 -> (target as androidx.compose.foundation.text.contextmenu.internal.h_2).h?.finish()
            28 -> androidx.compose.material.ripple.g_2.a(target as androidx.compose.material.ripple.g_2)
            else -> {
                // Runs a measure and layout pass and then a semantics check, each wrapped in its
                // own trace section. Each section is closed in a finally block, so the trace stays
                // balanced if a step throws, and G is reset only after both steps finish.
                val owner = target as androidx.compose.ui.platform.D_2
                Trace.beginSection("measureAndLayout")
                try {
                    owner.a.r(true)
                } finally {
                    Trace.endSection()
                }
                Trace.beginSection("checkForSemanticsChanges")
                try {
                    owner.e()
                } finally {
                    Trace.endSection()
                }
                owner.G = false
            }
        }
    }
}
