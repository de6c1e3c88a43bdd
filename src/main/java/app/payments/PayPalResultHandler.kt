package app.payments

import com.cylanix.core.libs.wallet.braintree.paypal.PayPalHostActivity
import com.cylanix.core.libs.wallet.usecase.SuccessResult
import com.cylanix.core.libs.wallet.utils.ErrorStatus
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
                when (val launchResult = activity.payPalLauncher.launch(activity, authRequest)) {
                    is PayPalPendingRequest -> {
                        // apply() updates the in-memory prefs at once and writes to disk in the
                        // background.
                        activity.prefs.getSharedPreferences().edit()
                            .putString("pending_request", launchResult.pendingRequestString)
                            .apply()
                    }
                    is PayPalError -> {
                        // Falls back to a fixed message when the exception has no message.
                        PayPalHostActivity.emitFailure(launchResult.error.message ?: "PayPal pending request failure")
                        activity.finishFlow()
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            is AuthFailure -> {
                activity.logger.logEvent("PayPalHostActivity", "AuthRequest Failure: ${authRequest.error.message}", false)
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
                // JSONObject.put with a null value leaves the key out, so a missing email or
                // payerId is absent from details rather than null.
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
                // With no listener registered, the success event is dropped.
                PayPalEventBus.listener?.onEvent(event)
            }
            is FailureResult -> {
                activity.logger.logEvent("PayPalHostActivity", "Tokenize Failure: ${tokenizeResult.error.message}", false)
                PayPalHostActivity.emitFailure(tokenizeResult.error.message ?: "PayPal tokenize failure")
            }
            is CancelResult -> {
                activity.logger.logEvent("PayPalHostActivity", "Tokenize Cancel", false)
                PayPalHostActivity.emitEvent(
                    status = ErrorStatus.CANCEL,
                    message = "User canceled PayPal",
                )
            }
        }
    }
}
