/*
 * Packs many unrelated callback interfaces into one class whose behaviour is chosen by the
 * constructor's kind code and two untyped payload slots, first and second. Each override casts
 * first and second to the types its callback expects. It then either forwards to a static helper
 * on that type or does a small job inline, such as filling trace baggage, choosing a GL input
 * format, parsing a JSON reply or routing payment results. Methods that serve several callbacks
 * switch on kind and the others ignore it, so the kind and payloads must match the callback the
 * instance is handed to, or the casts throw ClassCastException. The instance holds no state beyond
 * its three constructor values.
 */
package app.callbacks

import android.app.job.JobParameters
import android.content.Context
import android.location.Location
import android.os.SystemClock
import android.view.View
import androidx.camera.core.CameraInfo
import androidx.camera.core.impl.ImageReaderProxy
import androidx.camera.core.processing.util.GLUtils.InputFormat
import androidx.compose.foundation.lazy.layout.d0_2
import androidx.compose.runtime.H0_2
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.view.w_2
import attribution.AppsflyerWrapper
import bridge.BridgeState
import bridge.ResponseCallback
import capture.RequestResult
import capture.SessionSnapshot
import capture.SurfaceTarget
import capture.TransformInfo
import capture.TransformListener
import capturewait.CaptureResultWaiter
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import com.braintreepayments.api.core.BraintreeException
import com.braintreepayments.api.paypal.PayPalAccountNonce
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper
import com.cylanix.libs.geolocationsdk.usecases.GeolocationCallback
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.OnSuccessListener
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils
import com.telrofen.welcome_sdk.commons.video_upload.VideoUploadJobService
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationPresenter
import com.telrofen.welcome_sdk.ui.camera.qr_code.QRCodeScanPresenter
import com.telrofen.welcome_sdk.ui.camera.qr_code.QRScanState
import com.telrofen.welcome_sdk.ui.camera.selfie.SelfiePresenter
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import filters.StatePredicate
import glprocessing.GlSurfaceProcessor
import glprocessing.IndexedTask
import glutil.GlChecks
import io.radar.sdk.RadarGoogleLocationClient
import io.sentry.B0_2
import io.sentry.B1_2
import io.sentry.G0_2
import io.sentry.I0_2
import io.sentry.J_2
import io.sentry.K0_2
import io.sentry.P
import io.sentry.SentryOptions
import io.sentry.Y_2
import io.sentry.e0_2
import io.sentry.protocol.SentryId
import kotlin.jvm.functions.Function1
import logging.DefaultLogger
import org.json.JSONException
import org.json.JSONObject
import payments.ConfigurationCallback
import payments.ConfigurationLoader
import payments.FailureResult
import app.payment.SuccessResult
import payments.TrackedEvent
import paypalcallbacks.PayPalResultCallback
import paypalflow.PayPalCheckout
import paypalflow.PayPalRequestResult
import paypalflow.RequestFailure
import paypalflow.RequestSuccess
import paypalflow.TokenizeFailure
import app.payment2.TokenizeSuccess
import tracing.TraceBaggage
import upload.UploadCallback
import upload.UploadResult
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/**
 * kind only matters to methods that branch on it, and the else branch of each such method also
 * catches any unlisted value; first and second are the payloads every method casts.
 */
class CallbackDispatcher(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) :
    CallbackToFutureAdapter.Resolver<Any?>, ImageReaderProxy.OnImageAvailableListener, TransformListener, H0_2, w_2, SynchronizationGuard.CriticalSection, UploadCallback,
    StatePredicate, ResponseCallback, OnSuccessListener<Any?>, Y_2, K0_2, I0_2, G0_2, DeepLinkListener {

    /**
     * Fixes kind at 29 and drops the adapter argument, so an instance built this way reaches the
     * else branch of attachCompleter, which expects exactly a CameraInfo and an ArrayList.
     */
    constructor(adapter: androidx.camera.view.a_2, cameraInfo: CameraInfo, pending: ArrayList<*>) : this(29, cameraInfo, pending)

    /**
     * Creates the baggage on the context when it is absent, fills it from the options and scope
     * only while it is still mutable, and then freezes it, so a second call on the same context
     * leaves the values from the first call in place.
     */
    override fun a(context: B0_2) {
        val options = first as SentryOptions
        val scope = second as J_2
        var baggage = context.e
        if (baggage == null) {
            baggage = TraceBaggage(options.getLogger())
            context.e = baggage
        }
        // The mutable flag is cleared at the end of this block, so only the first caller to reach
        // a mutable baggage writes these keys.
        if (baggage.mutable) {
            val propagationContext = scope.o()
            val user = scope.b()
            val replayId = scope.n()
            baggage.setValue("sentry-trace_id", propagationContext.a.toString())
            baggage.setValue("sentry-public_key", options.retrieveParsedDsn().b)
            baggage.setValue("sentry-release", options.getRelease())
            baggage.setValue("sentry-environment", options.getEnvironment())
            // The replay id is written only when it differs from SentryId.EMPTY_ID. Otherwise the key is left
            // unset.
            if (SentryId.EMPTY_ID != replayId) {
                baggage.setValue("sentry-replay_id", replayId.toString())
            }
            // The user segment is derived only when the scope has a user; with no user the key is
            // written with null.
            baggage.setValue("sentry-user_segment", if (user != null) TraceBaggage.userSegmentOf(user) else null)
            // These three keys are written with null here and are not filled from the scope or
            // options.
            baggage.setValue("sentry-transaction", null)
            baggage.setValue("sentry-sample_rate", null)
            baggage.setValue("sentry-sampled", null)
            baggage.mutable = false
        }
    }

    /**
     * Picks the renderer's input format from the camera and the transform info, and rebuilds the
     * GL program only when the format changes.
     */
    override fun onTransformUpdate(info: TransformInfo) {
        val processor = first as GlSurfaceProcessor
        val surfaceTarget = second as SurfaceTarget
        // Both conditions must hold: a camera that supports YUV but an info with yuvOutput false
        // gives DEFAULT, and if the renderer was on YUV the program is rebuilt.
        val inputFormat: InputFormat = if (surfaceTarget.camera.supportsYuv() && info.yuvOutput) {
            InputFormat.YUV
        } else {
            InputFormat.DEFAULT
        }
        val renderer = processor.renderer
        // The renderer must already be initialized and this must run on its GL thread before its
        // format or program is touched.
        GlChecks.checkState(renderer.initialized as AtomicBoolean, true)
        GlChecks.checkGlThread(renderer.glThread as Thread)
        if ((renderer.inputFormat as InputFormat) !== inputFormat) {
            renderer.inputFormat = inputFormat
            renderer.rebuildProgram(renderer.programState)
        }
    }

    /**
     * The reader passed in is not forwarded; the listener in second receives the stored object
     * instead, a SessionSnapshot for kind 2 and a BridgeState for every other kind.
     */
    override fun onImageAvailable(state: ImageReaderProxy) {
        when (kind) {
            2 -> {
                val snapshot = first as SessionSnapshot
                val observer = second as ImageReaderProxy.OnImageAvailableListener
                observer.onImageAvailable(snapshot)
            }
            else -> {
                val snapshot = first as BridgeState
                val observer = second as ImageReaderProxy.OnImageAvailableListener
                observer.onImageAvailable(snapshot)
            }
        }
    }

    override fun onResponse(e: Exception?, body: String?) {
        val callback = second as GeolocationCallback
        var obj: JSONObject? = null
        var parseError: JSONException? = null
        // An unparseable body is treated like a missing one, but its parse error is kept.
        if (body != null) {
            try {
                obj = JSONObject(body)
            } catch (ex: JSONException) {
                obj = null
                parseError = ex
            }
        }
        // A parsed body wins even when an error is also present. With no body and no error,
        // the callback is never called.
        if (obj != null) {
            callback.onResult(obj, null)
        } else {
            // A transport error takes precedence over a parse error: for the body "abc" with e
            // null, the JSONException from parsing is passed on.
            val error: Exception? = e ?: parseError
            if (error != null) {
                callback.onResult(null, error)
            }
        }
    }

    override fun onUploadResult(result: UploadResult) {
        // Forwards the result together with the stored service and job parameters.
        VideoUploadJobService.a(first as VideoUploadJobService, second as JobParameters, result)
    }

    override fun execute(): Any? {
        // Kind 9 hands the Uploader an Iterable, and every other kind hands it a HashMap; the
        // helper's return value is passed straight back.
        return when(kind) {
            9 -> Uploader.e(first as Uploader, second as Iterable<*>)
            else -> Uploader.h(first as Uploader, second as HashMap<*, *>)
        }
    }

    /**
     * Does its work only while the request's q flag is false. It calls j, replaces remap.a with
     * the estimate built from the request's o and the old remap.a, and sets q to the negation of i
     * applied to n and estimate plus remap.b. Once q is true, later calls skip all of this and
     * return true at once.
     */
    override fun f(): Boolean {
        val prefetchRequest = first as d0_2
        val remap = second as androidx.compose.foundation.lazy.layout.d_2
        if (!prefetchRequest.q) {
            prefetchRequest.j()
            val estimate = androidx.compose.foundation.lazy.layout.d_2.a(prefetchRequest.o, remap.a)
            remap.a = estimate
            prefetchRequest.q = !prefetchRequest.i(prefetchRequest.n, estimate + remap.b)
        }
        return prefetchRequest.q
    }

    override fun g(p: P) {
        when(kind) {
            23 -> {
                val expected = first as B1_2
                val scope = second as J_2

                // Reference equality is used, so an equal but distinct object does not trigger the
                // scope call.
                if (p === expected) {
                    scope.l()
                }
            }
            else -> {
                val gestureListener = first as io.sentry.android.core.internal.gestures.e_2
                val scope = second as J_2

                // Same identity test, against the object held in the gesture listener's e field.
                if (p === gestureListener.e) {
                    scope.l()
                }

            }
        }
    }

    /**
     * Tries three reads on the same stream in order, T, then Q, then h0, falling through on any
     * exception; an exception from h0 propagates to the caller. first is not used here.
     */
    override fun h(): Any? {
        val reader = second as e0_2

        try {
            return (reader.b as io.sentry.vendor.gson.stream.a_2).T()
        } catch (e : Exception) {
            try {
                return (reader.b as io.sentry.vendor.gson.stream.a_2).Q()
            } catch (e: Exception) {
                return (reader.b as io.sentry.vendor.gson.stream.a_2).h0()
            }
        }
    }

    override fun i(scope: J_2) {
        when (kind) {
            22 -> {
                val userRef =
                    first as AtomicReference<Any?>
                val replayIdRef =
                    second as AtomicReference<Any?>
                // Copies the two scope values into atomic references so the code that supplied
                // them can read them after this callback returns.
                userRef.set(scope.b())
                replayIdRef.set(scope.n())
            }

            else -> {
                val gestureListener = first as io.sentry.android.core.internal.gestures.e_2
                val span = second as P
                // Passes the scope a new IndexedTask built with code 13, the gesture listener, the
                // scope itself and the span.
                scope.r(IndexedTask(gestureListener, 13, scope, span))
            }

        }
    }

    override fun onApplyWindowInsets(
        view: View,
        insets: androidx.core.view.C0_2
    ): androidx.core.view.C0_2 {
        // The helper receives both the stored view and the view whose insets changed, and its
        // result is returned as the insets.
        return DefaultInAppMessageViewWrapper.m(
            first as DefaultInAppMessageViewWrapper,
            second as View,
            view,
            insets
        )
    }

    /**
     * Kind 15 forwards only successes, with the tracked event, and drops failures. Every other
     * kind reports success or failure to the configuration callback; any result of some other type
     * is ignored.
     */
    fun onRequestResult(result: RequestResult) {
        when (kind) {
            15 -> {
                val client = first as com.braintreepayments.api.core.a_2
                val event = second as TrackedEvent

                if (result is SuccessResult) {
                    client.a(event, result.value)
                }
            }
            else -> {
                val callback = first as ConfigurationCallback
                val loader = second as ConfigurationLoader

                if (result is SuccessResult) {
                    // The callback is told before anything is cached.
                    callback.onConfiguration(result.value, null)

                    val configuration = result.configuration
                    // Caching is skipped when the success carries no configuration.
                    if (configuration != null) {
                        loader.cache("/v1/configuration", configuration)
                    }
                } else if (result is FailureResult) {
                    callback.onConfiguration(null, result.error)
                }
            }}
        }

    /**
     * A nonce takes precedence over an exception, and when both are null nothing is reported. On
     * success the analytics event is sent before the callback runs, and the session tracker is
     * reset only after it returns.
     */
    fun onNonceResult(nonce: PayPalAccountNonce?, exception: Exception?) {
        val checkout = first as PayPalCheckout
        val callback = second as PayPalResultCallback

        if (nonce != null) {
            val success = TokenizeSuccess(nonce)
            checkout.analytics.sendEvent("paypal:tokenize:succeeded", checkout.eventParams(), true)
            callback.onTokenizeResult(success)
            checkout.sessionTracker.reset()
        } else if (exception != null) {
            checkout.notifyTokenizeFailure(callback, TokenizeFailure(exception))
        }
    }

    fun onPayPalResponse(
        response: PayPalRequestResult?,
        e: Exception?
    ) {
        val checkout = first as PayPalCheckout
        val callback = second as PayPalResultCallback

        if (response != null) {
            // The session id is recorded before the approval URL is built, so it stays set even
            // when building the URL fails.
            checkout.sessionId = response.sessionId
            // The callback call sits inside this try, so a JSONException or BraintreeException
            // thrown by the callback itself is also turned into a RequestFailure.
            try {
                response.approvalUrl = checkout.buildApprovalUrl(response)
                callback.onRequestResult(RequestSuccess(response))
            } catch (exception: Exception) {
                when (exception) {
                    is JSONException -> {
                        checkout.notifyRequestFailure(
                            callback,
                            RequestFailure(exception)
                        )
                    }

                    is BraintreeException -> {
                        checkout.notifyRequestFailure(
                            callback,
                            RequestFailure(exception)
                        )
                    }

                    else -> {
                        // Any other exception type is rethrown unchanged to the caller.
                        throw exception
                    }
                }
            }
        } else {
            checkout.notifyRequestFailure(
                callback,
                RequestFailure(e ?: BraintreeException("Error is null", null))
            )
        }

    }

    /**
     * The string returned by each branch is the debug tag CallbackToFutureAdapter attaches to the
     * future; completing the future is left to whatever receives the completer.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        when (kind) {
            1 -> {
                val cameraX = first as androidx.camera.core.b_2
                val context = second as Context

                val executor = cameraX.d
                // The time is taken before the init job is posted, and the job is also given the
                // executor it runs on.
                val elapsedRealtime = SystemClock.elapsedRealtime()

                executor.execute(
                    androidx.camera.core.a_2(
                        1,
                        elapsedRealtime,
                        context,
                        cameraX,
                        completer,
                        executor
                    )
                )
                return "CameraX initInternal"
            }
            3 -> {
                val surfaceTarget = first as SurfaceTarget
                val completerRef = second as AtomicReference<Any?>

                // The completer is parked in the reference so that other code holding it can
                // complete the future later; the tag carries the target's hash code to tell
                // requests apart.
                completerRef.set(completer)
                return "SurfaceRequest-surface-recreation(" + surfaceTarget.hashCode() + ")"
            }
            else -> {
                val cameraInfo = first as CameraInfo
                val waiters = second as ArrayList<Any?>

                val waiter = CaptureResultWaiter(completer, cameraInfo)

                // The waiter is added to the shared list before it is registered, and the direct
                // executor runs its callbacks on whichever thread delivers them.
                waiters.add(waiter)

                (cameraInfo as androidx.camera.core.impl.F_2).l(CameraXExecutors.directExecutor(), waiter)
                return "waitForCaptureResult"
            }
        }
    }

    /**
     * Logs the result through the wrapper's logger, then hands it to the stored callback.
     */
    override fun onDeepLinking(result: DeepLinkResult) {
        val wrapper = first as AppsflyerWrapper
        val onResult = second as androidx.room.paging.util.b_2

        (wrapper.logger as DefaultLogger)
            .log(
                "AppsflyerWrapper",
                "Appsflyer deeplink result: $result"
            )
        onResult.invoke(result)
    }

    /**
     * The cast to a nullable Location lets a null success value pass through to the helper.
     */
    override fun onSuccess(value: Any?) {
        RadarGoogleLocationClient.f(
            first as RadarGoogleLocationClient,
            second as Function1<*, *>,
            value as Location?
        )
    }

    /**
     * Kind 12 tests an ID validation result, kind 13 a QR scan state and every other kind face
     * detection data; each helper also receives the stored Runnable.
     */
    override fun test(value: Any?): Boolean {
        when (kind) {
            12 -> return BaseValidationPresenter.m(
                first as BaseValidationPresenter,
                second as Runnable,
                value as BaseValidationPresenter.IdValidationResult
            )

            13 -> return QRCodeScanPresenter.m(
                first as QRCodeScanPresenter,
                second as Runnable,
                value as QRScanState
            )

            else -> return SelfiePresenter.n0(
                first as SelfiePresenter,
                second as Runnable,
                value as FaceProcessingUtils.DetectionData
            )
        }
    }
}
