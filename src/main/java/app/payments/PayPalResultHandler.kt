/*
 * Handles the PayPal client's callbacks for the host activity. For a ReadyToLaunch auth request it
 * checks that a browser switch can be performed, opens the URL through the custom tabs client,
 * sends analytics for each outcome and saves the pending request string in shared preferences. A
 * launch error or an AuthFailure emits a failure and finishes the flow. Tokenize results become a
 * success event on PayPalEventBus, a failure, or a CANCEL event.
 */
package app.payments

import android.content.ActivityNotFoundException
import android.content.SharedPreferences
import android.net.Uri
import browserswitch.BrowserSwitchException
import browserswitch.BrowserSwitchFailure
import browserswitch.BrowserSwitchOptions
import browserswitch.BrowserSwitchStarted
import com.braintreepayments.api.core.BraintreeException
import com.cylanix.core.libs.wallet.braintree.paypal.PayPalHostActivity
import com.cylanix.core.libs.wallet.usecase.SuccessResult
import com.cylanix.core.libs.wallet.utils.ErrorStatus
import common.ValueHolder
import customtabs.CustomTabsProvider
import org.json.JSONObject
import app.payment2.AuthFailure
import app.payment2.CancelResult
import app.payment2.FailureResult
import app.payment2.PayPalError
import app.payment2.PayPalPaymentAuthRequest
import app.payment2.PayPalClient
import app.payment2.PayPalResult
import app.payment2.PayPalPendingRequest
import app.payment2.ReadyToLaunch
import app.payment2.TokenizeSuccess
import returnurl.ReturnUrlState

/**
 * Handles PayPal auth request and tokenize results for [PayPalHostActivity].
 */
internal class PayPalResultHandler(
    val activity: PayPalHostActivity,
) : PayPalClient.AuthRequestCallback, PayPalClient.TokenizeCallback {

    /**
     * ReadyToLaunch starts the browser switch and, on success, saves the pending request string in
     * prefs. Any launch error, and AuthFailure, is reported as a failure and then ends the flow.
     */
    override fun onAuthRequest(authRequest: PayPalPaymentAuthRequest) {
        when (authRequest) {
            is ReadyToLaunch -> {
                activity.logger.logEvent("PayPalHostActivity", "AuthRequest ReadyToLaunch, launching via PayPalLauncher", false)
                val launcher = activity.payPalLauncher
                val payPalRequest = authRequest.requestParams
                val browserSwitchClient = launcher.browserSwitchClient
                // This flag picks the analytics name prefix used by every event below, either
                // "app-switch" or "browser-presentation".
                val isAppSwitch = launcher.appSwitchState.value
                // Stays null unless the repository's current state is a ReturnUrlState, and is
                // sent with every analytics event.
                val switchUrl = (launcher.stateRepository.currentState() as? ReturnUrlState)?.url?.toString()
                // The block yields either a PayPalPendingRequest or a PayPalError, and return@run
                // leaves early with an error.
                val launchResult = run {
                    try {
                        // This first check runs on the options as they are, before the null test
                        // below, and wraps any BrowserSwitchException in a BraintreeException that
                        // keeps the original message.
                        browserSwitchClient.assertCanPerformBrowserSwitch(activity, payPalRequest.browserSwitchOptions)
                    } catch (e: BrowserSwitchException) {
                        val error = BraintreeException(
                            "AndroidManifest.xml is incorrectly configured or another app defines the same browser switch url as this app. See https://developer.paypal.com/braintree/docs/guides/client-sdk/setup/android/v4#browser-switch-setup for the correct configuration: ${e.message}",
                            null,
                        )
                        if (isAppSwitch) {
                            launcher.sendAnalyticsEvent("paypal:tokenize:app-switch:failed", switchUrl, error)
                        } else {
                            launcher.sendAnalyticsEvent("paypal:tokenize:browser-presentation:failed", switchUrl, error)
                        }
                        return@run PayPalError(error)
                    }
                    val options = payPalRequest.browserSwitchOptions
                    // Null options end the attempt with an error and never reach the launch.
                    if (options == null) {
                        val error = BraintreeException("BrowserSwitchOptions is null", null)
                        if (isAppSwitch) {
                            launcher.sendAnalyticsEvent("paypal:tokenize:app-switch:failed", switchUrl, error)
                        } else {
                            launcher.sendAnalyticsEvent("paypal:tokenize:browser-presentation:failed", switchUrl, error)
                        }
                        return@run PayPalError(error)
                    }
                    // Only app switch gets a "started" event, while browser presentation reports
                    // just "succeeded" or "failed".
                    if (isAppSwitch) {
                        launcher.sendAnalyticsEvent("paypal:tokenize:app-switch:started", switchUrl, null)
                    }
                    // A BrowserSwitchException from the repeated check in this try is turned into
                    // a BrowserSwitchFailure by the outer catch.
                    val startResult = try {
                        browserSwitchClient.assertCanPerformBrowserSwitch(activity, options)
                        // Fields are copied out of the options with casts so that a new
                        // BrowserSwitchOptions can be built from them.
                        val url = options.url as Uri?
                        val requestCode = options.requestCode
                        val returnUrlScheme = options.returnUrlScheme as String?
                        val appLinkUri = options.appLinkUri as Uri?
                        val metadata = options.metadata as JSONObject?
                        if (activity.isFinishing) {
                            // A finishing activity yields a failure and the URL is never launched.
                            BrowserSwitchFailure(
                                BrowserSwitchException("Unable to start browser switch while host Activity is finishing."),
                            )
                        } else {
                            try {
                                // The pending request string comes from this rebuilt request and
                                // is returned only if launchUrl does not throw.
                                val request = BrowserSwitchOptions(requestCode, url, metadata, returnUrlScheme, appLinkUri)
                                ((browserSwitchClient.customTabsClient as ValueHolder).value as CustomTabsProvider)
                                    .client()
                                    .launchUrl(activity, url)
                                BrowserSwitchStarted(request.toPendingRequestString())
                            } catch (e: ActivityNotFoundException) {
                                // Having no activity that can open the URL and a
                                // BrowserSwitchException both produce the same message, with the
                                // cause kept.
                                BrowserSwitchFailure(
                                    BrowserSwitchException("Unable to start browser switch without a web browser.", e),
                                )
                            } catch (e: BrowserSwitchException) {
                                BrowserSwitchFailure(
                                    BrowserSwitchException("Unable to start browser switch without a web browser.", e),
                                )
                            }
                        }
                    } catch (e: BrowserSwitchException) {
                        BrowserSwitchFailure(e)
                    }
                    // Each start outcome is mapped to a matching analytics event and PayPal
                    // result.
                    when (startResult) {
                        is BrowserSwitchFailure -> {
                            if (isAppSwitch) {
                                launcher.sendAnalyticsEvent("paypal:tokenize:app-switch:failed", switchUrl, startResult.error)
                            } else {
                                launcher.sendAnalyticsEvent("paypal:tokenize:browser-presentation:failed", switchUrl, startResult.error)
                            }
                            PayPalError(startResult.error)
                        }
                        is BrowserSwitchStarted -> {
                            if (isAppSwitch) {
                                launcher.sendAnalyticsEvent("paypal:tokenize:app-switch:succeeded", switchUrl, null)
                            } else {
                                launcher.sendAnalyticsEvent("paypal:tokenize:browser-presentation:succeeded", switchUrl, null)
                            }
                            PayPalPendingRequest(startResult.pendingRequest)
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                when (launchResult) {
                    is PayPalPendingRequest -> {
                        // The string is stored under "pending_request", replacing any earlier
                        // value; apply writes asynchronously, and this branch does not call
                        // finishFlow.
                        val pendingStore = activity.prefs
                        val requestJson = launchResult.pendingRequestString
                        val sharedPreferences = pendingStore.prefs as SharedPreferences
                        val editor = sharedPreferences.edit()
                        editor.putString("pending_request", requestJson)
                        editor.apply()
                    }
                    is PayPalError -> {
                        // A fixed text is used when the error has no message.
                        PayPalHostActivity.emitFailure(launchResult.error.message ?: "PayPal pending request failure")
                        // The flow is finished only after the failure has been emitted.
                        activity.finishFlow()
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            is AuthFailure -> {
                activity.logger.logEvent("PayPalHostActivity", "AuthRequest Failure: ${authRequest.error.message}", false)
                // Falls back to a fixed text when the error message is null.
                PayPalHostActivity.emitFailure(authRequest.error.message ?: "PayPal payment auth request failure")
                activity.finishFlow()
            }
        }
    }

    /**
     * Unlike onAuthRequest, no branch here calls finishFlow. Failure is reported as a failure and
     * cancel emits a CANCEL event.
     */
    override fun onTokenizeResult(tokenizeResult: PayPalResult) {
        when (tokenizeResult) {
            is TokenizeSuccess -> {
                activity.logger.logEvent("PayPalHostActivity", "Tokenize Success", false)
                val nonce = tokenizeResult.payPalAccountNonce
                // The resulting payload has the shape
                // {"details":{"email":…,"payerId":…},"nonce":…}; org.json's put leaves out a key
                // whose value is null.
                val details = JSONObject()
                details.put("email", nonce.email)
                details.put("payerId", nonce.payerId)
                val payload = JSONObject()
                payload.put("details", details)
                payload.put("nonce", nonce.string)
                val event = SuccessResult(
                    mapOf(
                        "status" to "success",
                        "payload" to payload,
                    ),
                )
                // If no listener is set, the success event is dropped.
                PayPalEventBus.listener?.onEvent(event)
            }
            is FailureResult -> {
                activity.logger.logEvent("PayPalHostActivity", "Tokenize Failure: ${tokenizeResult.error.message}", false)
                PayPalHostActivity.emitFailure(tokenizeResult.error.message ?: "PayPal tokenize failure")
            }
            is CancelResult -> {
                activity.logger.logEvent("PayPalHostActivity", "Tokenize Cancel", false)
                // Cancel goes through emitEvent with CANCEL status instead of emitFailure.
                PayPalHostActivity.emitEvent(
                    status = ErrorStatus.CANCEL,
                    message = "User canceled PayPal",
                )
            }
        }
    }
}
