/*
 * Bundles four unrelated callbacks into one class whose four constructor fields are typed Any, and
 * each method casts them to different types. The caller must therefore pass arguments in the order
 * the invoked method expects, or a cast throws ClassCastException. On the camera side, apply
 * registers a capture session as being created and passes a new instance, with its fields
 * reordered for attachCompleter, to FutureFactory.create; attachCompleter then swaps the surfaces
 * the session holds and asks the device to create the session. On the payment side, onResult
 * builds and posts the PayPal payment or billing request once configuration is known, and
 * onResponse turns a configuration HTTP response into SuccessResult or FailureResult.
 */
package app.payment

import android.content.pm.PackageManager
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.params.SessionConfiguration
import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat
import androidx.camera.core.impl.DeferrableSurface.SurfaceClosedException
import androidx.camera.core.impl.DeferrableSurface
import androidx.concurrent.futures.CallbackToFutureAdapter
import callbacks.ResultHandler
import camera.CaptureSession
import camera.SessionOpenCallback
import com.braintreepayments.api.core.BraintreeException
import com.braintreepayments.api.core.ConfigurationException
import com.braintreepayments.api.paypal.PayPalRequest
import com.braintreepayments.api.paypal.PayPalVaultRequest
import com.cylanix.core.libs.wallet.braintree.paypal.PayPalHostActivity
import com.cylanix.libs.responsiblegaming.network.Checks
import com.google.common.util.concurrent.ListenableFuture
import concurrent.FutureFactory
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import androidx.camera.core.impl.utils.futures.Futures as FutureUtils
import network.HttpResponse
import http.HttpResponseCallback
import listeners.TokenizeCallback
import org.json.JSONException
import paypal.PayPalFailure
import paypal.PayPalPaymentClient
import session.SessionConfigHolder
import java.util.concurrent.CancellationException

class PayPalCallbacks(
    val session: Any,
    val cameraDevice: Any,
    val configuration: Any,
    val surfaces: Any,
) : HttpResponseCallback, ConfigurationCallback, CallbackToFutureAdapter.Resolver<Any?>, androidx.camera.core.impl.utils.futures.AsyncFunction<Any?, Any?> {

    /**
     * Fields are read as capture session, camera device, session config holder and surface list,
     * and input is cast to List.
     */
    override fun apply(input: Any?): ListenableFuture<Any?> {
        val captureSession = session as CaptureSession
        val device = cameraDevice as CameraDevice
        val sessionConfig = configuration as SessionConfigHolder
        val surfaceList = surfaces as List<*>
        input as List<*>

        // When the close quirk is enabled, every session in the repository snapshot is
        // force-closed before this one opens.
        if (captureSession.closeQuirk.enabled) {
            for (other in captureSession.repository.snapshot()) {
                other.forceClose()
            }
        }
        CaptureSession.prepareOpen()
        // The openerDisabled check and the registration below both run under the session lock, so
        // the choice between opening and failing is made once while the lock is held.
        synchronized(captureSession.lock) {
            if (!captureSession.openerDisabled) {
                val repository = captureSession.repository
                synchronized(repository.lock) {
                    // The repository's own lock is taken inside the session lock, so here the
                    // order is always session lock, then repository lock.
                    repository.creatingSessions.add(captureSession)
                }
                val deviceHolder = device
                // The new instance's fields are ordered as session, surfaces, device, config to
                // match the casts in attachCompleter.
                captureSession.openFuture = FutureFactory.create(
                    PayPalCallbacks(captureSession, surfaceList, deviceHolder, sessionConfig),
                )
                // With the direct executor, SessionOpenCallback runs on whichever thread completes
                // openFuture.
                FutureUtils.addCallback(
                    captureSession.openFuture,
                    SessionOpenCallback(captureSession),
                    CameraXExecutors.directExecutor(),
                )
                // Callers get a wrapper, so cancelling what they receive does not cancel
                // openFuture itself.
                return FutureUtils.nonCancellationPropagating(captureSession.openFuture as ListenableFuture<Any?>)
            }
            // A disabled opener creates no future; the caller gets an already-failed future
            // holding CancellationException.
            return FutureUtils.immediateFailedFuture(CancellationException("Opener is disabled"))
        }
    }

    /**
     * Fields are read as PayPal client, tokenize callback, host activity and PayPal request; the
     * started event is sent before error or config is checked, so it fires on every call.
     */
    override fun onResult(config: Configuration?, error: Exception?) {
        val payPalClient = session as PayPalPaymentClient
        val callback = cameraDevice as TokenizeCallback
        val context = configuration as PayPalHostActivity
        val payPalRequest = surfaces as PayPalRequest
        ClientCalls.sendAnalyticsEvent(
            payPalClient.braintreeClient,
            "paypal:tokenize:started",
            payPalClient.analyticsParams(),
        )

        // A passed-in error is delivered as PayPalFailure, and a config with PayPal enabled
        // proceeds to the request; otherwise, including when both arguments are null, the
        // not-enabled BraintreeException is delivered.
        if (error != null) {
            payPalClient.deliverResult(callback, PayPalFailure(error))
        } else if (config != null && config.isPayPalEnabled) {
            val tracedHttpClient = payPalClient.api
            // The handler receives the failures raised while building the request, with a null
            // response.
            val handler = ResultHandler(18, payPalClient, callback)
            val merchantRepository = tracedHttpClient.merchantRepository

            try {
                val path: String
                // Vault requests set up a billing agreement, and all others create a payment
                // resource; for example, a vault request posts to
                // /v1/paypal_hermes/setup_billing_agreement.
                if (payPalRequest is PayPalVaultRequest) {
                    path = "paypal_hermes/setup_billing_agreement"
                } else {
                    path = "paypal_hermes/create_payment_resource"
                }
                var str = "/v1/$path"

                // App switch stays on only if the PayPal app package is found;
                // NameNotFoundException turns the flag off on the request itself.
                if (payPalRequest.enableAppSwitch) {
                    val packageManager = tracedHttpClient.deviceInspector.context.packageManager
                    var appInstalled = false
                    try {
                        packageManager.getApplicationInfo(
                            "com.paypal.android.p2pmobile",
                            0,
                        )
                        appInstalled = true
                    } catch (notFound: PackageManager.NameNotFoundException) {
                        appInstalled = false
                    }

                    payPalRequest.enableAppSwitch = appInstalled
                }

                // An app link supplies its full URI string as the scheme and a deep link its
                // fallback scheme; a failure goes to the handler and returns without posting.
                val returnLink = tracedHttpClient.returnLinkProvider.resolveReturnLink()
                val scheme = if (returnLink is AppLinkResult) {
                    returnLink.appLinkReturnUri.toString()
                } else if (returnLink is DeepLinkResult2) {
                    returnLink.deepLinkFallbackUrlScheme
                } else if (returnLink is BraintreeFailureResult) {
                    handler.handleResponse(null, returnLink.exception)
                    return
                } else {
                    throw NoWhenBranchMatchedException()
                }

                // The merchant repository's return URI is passed only for app links and is null
                // otherwise.
                val returnUri = if (returnLink is AppLinkResult) merchantRepository.d else null
                val uri = returnUri?.toString()

                val cancelUrl = "${scheme}://onetouch/v1/cancel"
                val successUrl =
                    "${scheme}://onetouch/v1/success"

                // A null body is turned into JSONException, so it reaches the same catch as other
                // JSON errors.
                val db = payPalRequest.createRequestBody(config, merchantRepository.a(), successUrl, cancelUrl, uri)
                    ?: throw JSONException("Error creating requestBody")

                // PaymentResourceCallback receives the handler, request, activity and config to
                // process the POST response.
                ClientCalls.sendPost(
                    tracedHttpClient.braintreeClient,
                    str,
                    db,
                    PaymentResourceCallback(handler, tracedHttpClient, payPalRequest, context, config),
                )
            } catch (e3: JSONException) {
                // JSON failures go to the handler rather than to deliverResult.
                handler.handleResponse(null, e3)
            }
        } else {
            val e4 = BraintreeException(
                "PayPal is not enabled. See https://developer.paypal.com/braintree/docs/guides/paypal/overview/android/v5 for more information.",
                null,
            )
            payPalClient.deliverResult(callback, PayPalFailure(e4))
        }
    }

    /**
     * Fields are read as core client, authorization, config URL and ResultHandler; a non-null body
     * takes precedence over error, and if both are null nothing is reported.
     */
    override fun onResponse(response: HttpResponse?, error: Exception?) {
        val client = session as com.braintreepayments.api.core.e_2
        val authorization = cameraDevice as Authorization
        val configUrl = configuration as String
        val callback = surfaces as ResultHandler

        val str = response?.body
        val timing = response?.timing
        when {
            str != null -> {
                try {
                    // A body that doesn't parse throws JSONException and becomes FailureResult; on
                    // success client.b runs before the callback gets SuccessResult.
                    val loadedConfiguration = Configuration(str)
                    client.b(loadedConfiguration, authorization, configUrl)
                    callback.handleResult(SuccessResult(loadedConfiguration, timing))

                    // Latency for /v1/configuration is logged only after the result is delivered;
                    // a missing timing gives null start and end times.
                    val analytics = (client.d.value as com.braintreepayments.api.core.a_2)
                    val latency = AnalyticsEventParams(
                        startTime = timing?.startTime,
                        endTime = timing?.endTime,
                        endpoint = "/v1/configuration",
                    )
                    analytics.b("core:api-request-latency", latency, false)
                } catch (e2: JSONException) {
                    callback.handleResult(FailureResult(e2))
                }
            }

            error != null -> {
                // Example: an error with message timeout produces the message Request for
                // configuration has failed: timeout, and the original error is kept as the cause.
                val configurationException = ConfigurationException(
                    String.format(
                        "Request for configuration has failed: %s",
                        error.message,
                    ),
                    error,
                )
                callback.handleResult(FailureResult(configurationException))
            }
        }
    }

    /**
     * Fields are read as capture session, surface list, camera device and config holder, matching
     * the order apply uses; the returned string labels the future.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val captureSession = session as CaptureSession
        @Suppress("UNCHECKED_CAST")
        val surfaceList = cameraDevice as List<DeferrableSurface>
        val deviceHolder = configuration as CameraDevice
        val sessionConfig = surfaces as SessionConfigHolder

        // The same session lock is entered in nested blocks; JVM monitors are reentrant, so the
        // nesting does not deadlock.
        synchronized(captureSession.lock) {
            synchronized(captureSession.lock) {
                // Release the surfaces held so far
                synchronized(captureSession.lock) {
                    val previous = captureSession.surfaces
                    if (previous != null) {
                        for (surface in previous) {
                            surface.decrementUseCount()
                        }
                        captureSession.surfaces = null
                    }
                }
                // Hold the new surfaces, releasing the ones already held if one is closed
                if (!surfaceList.isEmpty()) {
                    // Use counts rise one at a time; if the surface at index 2 of 3 is closed,
                    // surfaces 1 and then 0 are decremented and the exception is rethrown, so no
                    // partial hold remains and surfaces stays null.
                    var index = 0
                    try {
                        do {
                            surfaceList[index].incrementUseCount()
                            index++
                        } while (index < surfaceList.size)
                    } catch (e: SurfaceClosedException) {
                        for (i in index - 1 downTo 0) {
                            surfaceList[i].decrementUseCount()
                        }
                        throw e
                    }
                }
                // An empty list is stored as-is, so surfaces becomes empty rather than null.
                captureSession.surfaces = surfaceList
            }
            // The check requires that no completer is set yet; a second attach on the same session
            // fails here.
            Checks.checkState(
                captureSession.openCompleter == null,
                "The openCaptureSessionCompleter can only set once!",
            )
            captureSession.openCompleter = completer
            val sessionConfiguration: SessionConfiguration = sessionConfig.impl.configuration
            try {
                // The completer is already stored when this runs; a CameraAccessException is
                // rethrown wrapped in CameraAccessExceptionCompat.
                deviceHolder.createCaptureSession(sessionConfiguration)
            } catch (e: CameraAccessException) {
                throw CameraAccessExceptionCompat(e)
            }
            return "openCaptureSession[session=$captureSession]"
        }
    }
}
