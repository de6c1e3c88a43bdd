/*
 * A single Runnable that carries out one of fifteen unrelated actions, chosen by the integer kind,
 * on a target cast to the type that kind expects. Any kind outside 0–14 only casts the target. A
 * target of the wrong type throws ClassCastException when run is called.
 */
package app.payments

import actions.DeferredAction
import android.app.Activity
import android.hardware.camera2.CameraDevice
import androidx.camera.camera2.internal.d_2
import androidx.camera.camera2.internal.i_2
import androidx.camera.camera2.internal.m
import camerastate.PendingOpen
import com.cylanix.core.libs.wallet.braintree.paypal.PayPalHostActivity
import com.cylanix.libs.responsiblegaming.network.ResponsibleGamingContent
import com.telrofen.welcome_sdk.ui.camera.review_photo.ReviewPhotoActivity
import app.dispatch5.ResultDispatcher
import app.http.PinningStateHolder
import io.radar.sdk.Radar
import io.radar.sdk.RadarApiHelper
import io.radar.sdk.RadarLocationManager
import io.radar.sdk.util.RadarSimpleLogBuffer
import io.sentry.SentryLevel
import java.io.IOException
import java.util.LinkedHashSet
import java.util.concurrent.atomic.AtomicBoolean
import observers.UseCaseObserver
import support.CameraCallbackHolder
import app.ui.OverlayManager

/**
 * The kind picks the branch and the target must match its cast, e.g. kind 4 needs a
 * RadarSimpleLogBuffer.
 */
class TaskRunnable(val target: Any?, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // Passes the activity's current intent back into handleStartIntent.
            0 -> (target as PayPalHostActivity).handleStartIntent(target.intent)
            1 -> ReviewPhotoActivity.e0(target as ReviewPhotoActivity)
            // Kind 2 always reports ERROR_SERVER to the callback, with both remaining arguments
            // null.
            2 -> (target as RadarApiHelper.RadarApiCallback).onComplete(Radar.RadarStatus.ERROR_SERVER, null, null)
            3 -> RadarLocationManager.a(target as RadarLocationManager)
            4 -> (target as RadarSimpleLogBuffer).persistLogs()
            5 -> (target as io.sentry.internal.modules.f_2).a()
            6 -> {
                val cache = target as io.sentry.cache.g_2
                // An IOException from clearing is logged at ERROR instead of thrown, while other
                // exceptions still propagate.
                try {
                    (cache.b.a() as io.sentry.cache.tape.f_2).clear()
                } catch (e: IOException) {
                    cache.a.logger.b(SentryLevel.ERROR, "Failed to clear breadcrumbs from file queue", e)
                }
            }
            7 -> (target as DeferredAction).launch()
            8 -> (target as ResultDispatcher).detachStreamObserver()
            9 -> {
                val act = target as Activity
                // The overlay is shown only if none is showing and the activity is neither
                // finishing nor destroyed.
                if (!OverlayManager.isShowing && !act.isFinishing && !act.isDestroyed) {
                    OverlayManager.show(act)
                }
            }
            10 -> {
                val camera = target as i_2
                camera.z = false
                camera.y = false
                camera.x("OpenCameraConfigAndClose is done, state: " + camera.e)
                // Ordinals 1 and 5 need q to be empty before y() runs; ordinal 7 calls i.b() when
                // l is nonzero and M(false) when it is zero; any other ordinal only logs.
                val ordinal = camera.e.ordinal
                if (ordinal != 1 && ordinal != 5) {
                    if (ordinal != 7) {
                        camera.x("OpenCameraConfigAndClose finished while in state: " + camera.e)
                    } else {
                        val errorCode = camera.l
                        if (errorCode != 0) {
                            camera.x("OpenCameraConfigAndClose in error: " + i_2.z(errorCode))
                            camera.i.b()
                        } else {
                            camera.M(false)
                        }
                    }
                } else {
                    // checkState throws IllegalStateException when q is not empty.
                    com.google.common.base.Preconditions.checkState(camera.q.isEmpty(), null)
                    camera.y()
                }
            }
            11 -> (target as CameraDevice).close()
            12 -> {
                val pending = target as PendingOpen
                // getAndSet(true) lets only the first run see false, so the dispatch happens at
                // most once per PendingOpen.
                if (!(pending.openDispatched as AtomicBoolean).getAndSet(true)) {
                    ((pending.callback as CameraCallbackHolder).camera as i_2).c.execute(d_2(pending, 1))
                }
            }
            13 -> {
                val imageAnalysis = target as m
                // Under lock a, b is passed to j and then cleared in finally, so it is emptied
                // even if j throws.
                synchronized(imageAnalysis.a) {
                    if (imageAnalysis.b.isNotEmpty()) {
                        try {
                            imageAnalysis.j(imageAnalysis.b)
                        } finally {
                            imageAnalysis.b.clear()
                        }
                    }
                }
            }
            14 -> {
                @Suppress("UNCHECKED_CAST")
                val observers = target as LinkedHashSet<UseCaseObserver>
                // Each observer receives itself, in the set's insertion order, and changing the
                // set during this loop throws ConcurrentModificationException.
                for (observer in observers) {
                    observer.onUpdated(observer)
                }
            }
            // Only verifies the target type; nothing else runs for this kind.
            else -> target as PinningStateHolder
        }
    }
}
