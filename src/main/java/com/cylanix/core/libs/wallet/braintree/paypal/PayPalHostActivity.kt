/*
 * Runs one PayPal authorisation round trip inside a transparent host activity and reports failures
 * and cancels as ErrorResult events. onCreate takes a PayPalClient out of PendingClientRegistry by
 * session id, then either builds a PayPalRequest from a JSON extra and starts authorisation
 * (LAUNCH mode) or treats the intent as a return. Later returns arrive through onNewIntent or
 * through a 3-second timeout posted in onResume, and handleStartIntent routes them to
 * handleReturn. The return path reads the shared "pending_request" preference, removes it once
 * resolved, and either tokenizes on success or emits a cancel. Every path ends in finishFlow.
 */
package com.cylanix.core.libs.wallet.braintree.paypal

import android.content.Intent
import android.os.Bundle

import androidx.core.content.edit
import androidx.fragment.app.FragmentActivity

import app.payments.PayPalConfigParser
import app.payments.PayPalResultHandler
import app.payments.PayPalWalletHolder
import app.payments.PendingClientRegistry

import dependencies.BraintreeFactory

import app.payment2.PayPalClient
import com.braintreepayments.api.paypal.PayPalLauncher
import com.braintreepayments.api.paypal.PayPalPaymentAuthResult
import app.payment2.PayPalPendingRequest
import com.braintreepayments.api.paypal.PayPalRequest
import com.braintreepayments.api.paypal.PayPalVaultRequest

import com.cylanix.core.libs.wallet.logging.WalletLoggerImpl
import com.cylanix.core.libs.wallet.usecase.ErrorResult
import com.cylanix.core.libs.wallet.utils.ErrorStatus
import com.cylanix.core.libs.wallet.utils.WalletUtils.disableActivityTransition
import com.cylanix.libs.permissions.location.JsonFormatter

import org.json.JSONObject

internal class PayPalHostActivity : FragmentActivity() {

    companion object {
        /**
         * The status and message are wrapped in an ErrorResult for the handler held by
         * PayPalWalletHolder, and if no handler is set the safe call drops the event.
         */
        internal fun emitEvent(status: ErrorStatus, message: String) {
            PayPalWalletHolder.authorisationEventHandler?.handleEvent(ErrorResult(status, message))
        }

        internal fun emitFailure(message: String) = emitEvent(ErrorStatus.FAILURE, message)

        /**
         * These are the outcomes handleStartIntent picks for an incoming or deferred intent.
         */
        private enum class ReturnAction {
            NO_OP,
            HANDLE_RETURN,
            CANCEL_AND_FINISH
        }

        /**
         * The mode is parsed from the "paypal_mode" extra, and any other string or a missing extra
         * becomes UNKNOWN.
         */
        private enum class StartMode {
            LAUNCH,
            RETURN,
            UNKNOWN
        }
    }

    /**
     * The launcher is only used in handleReturn, to resolve a returning intent against the stored
     * pending request.
     */
    internal val payPalLauncher = PayPalLauncher()
    internal lateinit var prefs: JsonFormatter
    private lateinit var payPalClient: PayPalClient
    internal lateinit var logger: WalletLoggerImpl

    /**
     * This holds the runnable posted in onResume, so cancelTimeout can remove it from the decor
     * view's queue.
     */
    private var pendingTimeout: Runnable? = null
    /**
     * The mode recorded in onCreate is the fallback handleStartIntent uses when a later intent
     * carries no recognised mode.
     */
    private var startMode: StartMode = StartMode.UNKNOWN

    private fun cancelTimeout() {
        pendingTimeout?.let { window.decorView.removeCallbacks(it) }
        pendingTimeout = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        disableActivityTransition(this)

        logger = BraintreeFactory.getBraintreeLogger(this)
        prefs = JsonFormatter(applicationContext, 7)

        val sessionId = intent.getStringExtra("paypal_session_id")
        startMode = when (intent.getStringExtra("paypal_mode")) {
            "LAUNCH" -> StartMode.LAUNCH
            "RETURN" -> StartMode.RETURN
            else -> StartMode.UNKNOWN
        }

        // A missing session id and an id with no registered client both end the flow here, before
        // the lateinit payPalClient is ever assigned or read.
        val recoveredClient = sessionId?.let { PendingClientRegistry.remove(it) }
        if (recoveredClient == null) {
            emitFailure("No PayPal client available. Please try again.")
            finishFlow()
            return
        }

        payPalClient = recoveredClient

        // Anything other than an explicit launch is treated as a return from PayPal.
        if (startMode != StartMode.LAUNCH) {
            handleReturn(intent)
            return
        }

        val paramsJson = intent?.getStringExtra("paypal_params_json")
        // runCatching turns a JSON or parser exception into null, so a missing extra, a malformed
        // payload or a failed parse all reach the failure branch below.
        val request: PayPalRequest? = paramsJson?.let {
            runCatching { PayPalConfigParser.fromJson(JSONObject(it)) }
                .getOrNull()
                ?.let { PayPalRequestFactory.create(it) }
        }

        if (request == null) {
            emitFailure("Decoding payment platform from dynamic web payload failed")
            finishFlow()
            return
        }

        logger.logEvent("PayPalHostActivity", "launchPayPal enableAppSwitch=${request.enableAppSwitch} type=${request::class.simpleName}", false)

        // The outcome of starting authorisation goes to a PayPalResultHandler built around this
        // activity, not back into this method.
        payPalClient.createPaymentAuthRequest(this, request, PayPalResultHandler(this))
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The timeout is cancelled first, so the deferred runnable cannot handle this same intent
        // a second time.
        cancelTimeout()
        // setIntent makes this intent the one a later resume timeout reads.
        setIntent(intent)
        handleStartIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        cancelTimeout()
        // A new timeout is posted 3000 ms after every resume. Pause and new intents cancel it, so
        // it runs only if the activity stays resumed for 3 s without a new intent.
        // The intent is read when the runnable runs, not when it is created.
        val timeout = Runnable { handleStartIntent(intent) }
        pendingTimeout = timeout
        window.decorView.postDelayed(timeout, 3000L)
    }

    override fun onPause() {
        super.onPause()
        cancelTimeout()
    }

    private fun handleStartIntent(newIntent: Intent?) {
        val returnUri = newIntent?.data
        val pendingRequest = prefs.getSharedPreferences().getString("pending_request", null)
        // If a new intent has no "paypal_mode" extra, it inherits the creation mode. For example,
        // an activity started as RETURN keeps RETURN here.
        val mode = when (newIntent?.getStringExtra("paypal_mode")) {
            "LAUNCH" -> StartMode.LAUNCH
            "RETURN" -> StartMode.RETURN
            else -> StartMode.UNKNOWN
        }.let { if (it != StartMode.UNKNOWN) it else startMode }

        // The checks run in order. A return URI wins, then any stored pending request, then RETURN
        // mode. For example, with no URI, no stored request and mode RETURN, the flow is
        // cancelled. The same case in LAUNCH mode does nothing.
        val action = when {
            returnUri != null -> ReturnAction.HANDLE_RETURN
            !pendingRequest.isNullOrBlank() -> ReturnAction.HANDLE_RETURN
            mode == StartMode.RETURN -> ReturnAction.CANCEL_AND_FINISH
            else -> ReturnAction.NO_OP
        }

        when (action) {
            ReturnAction.HANDLE_RETURN -> {
                handleReturn(newIntent)
                // The data is cleared after handling so the same intent, if read again by a later
                // timeout, no longer carries the return URI.
                newIntent?.data = null
            }

            ReturnAction.CANCEL_AND_FINISH -> {
                emitEvent(ErrorStatus.CANCEL, "Returned without completing PayPal flow")
                finishFlow()
            }

            ReturnAction.NO_OP -> Unit
        }
    }

    private fun handleReturn(newIntent: Intent?) {
        val pendingRequest = prefs.getSharedPreferences()
            .getString("pending_request", null)

        // A missing or blank stored request means there is nothing to resume, so the return counts
        // as a cancel.
        if (pendingRequest.isNullOrBlank()) {
            emitEvent(ErrorStatus.CANCEL, "Returned without completing PayPal flow")
            finishFlow()
            return
        }

        // A null intent is replaced by an empty Intent, so the launcher always receives a non-null
        // argument.
        when (val result = payPalLauncher.handleReturnToApp(PayPalPendingRequest(pendingRequest), newIntent ?: Intent())) {
            is PayPalPaymentAuthResult.NoResult -> {
                // The key is removed so a later return cannot resolve the same stored request
                // again.
                prefs.getSharedPreferences().edit {
                    remove("pending_request")
                }

                emitEvent(ErrorStatus.CANCEL, "Returned without completing PayPal flow")
                finishFlow()
                return
            }

            is PayPalPaymentAuthResult.Success -> onAuthSuccess(result)
        }
    }

    private fun onAuthSuccess(success: PayPalPaymentAuthResult.Success) {
        logger.logEvent("PayPalHostActivity", "handleAuthSuccess: received auth result, tokenizing", false)

        // The stored request is removed before tokenizing, so a repeated return cannot replay it.
        prefs.getSharedPreferences().edit {
            remove("pending_request")
        }

        payPalClient.tokenize(
            success,
            PayPalResultHandler(this)
        )
        // finishFlow runs as soon as tokenize returns. The tokenize outcome goes to the
        // PayPalResultHandler passed in.
        finishFlow()
    }

    internal fun finishFlow() {
        finish()
        // The call is repeated after finish, so closing the activity gets the same treatment as
        // opening it in onCreate.
        disableActivityTransition(this)
    }
}
