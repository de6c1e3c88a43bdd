/*
 * Turns wallet screen, top-up and payment-status events into formatted log messages and sends them
 * to a debug console and the core event bus. The public log methods choose a string resource and
 * its arguments, either as a Spec or directly, and resolve the text through ResourceStringProvider
 * before passing it to logEvent. logEvent stamps a UTC time, then writes JSON to the console only
 * when consoleEnabled returns true. It posts to the EventBus only when the caller asks for
 * tracking. The EventBus is looked up from the IoC container lazily, on the first tracked event.
 */
package com.cylanix.core.libs.wallet.logging

import app.callbacks2.ResourceStringProvider
import app.logging4.EventBus
import app.logging4.LogEvent2
import com.cylanix.core.libs.wallet.R
import com.cylanix.core.libs.wallet.Route
import com.cylanix.core.libs.wallet.TopUpFundsRoute
import com.cylanix.core.libs.wallet.utils.PaymentProvider
import com.cylanix.coremodules.events.CoreEvents
import com.cylanix.coremodules.events.contract.LogLevel
import ioc.CoreIoC
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.json.JSONObject

class WalletLoggerImpl(
    coreIoC: CoreIoC,
    private val resources: ResourceStringProvider
) : LogWriter {
    private val jsonProvider: (Map<*, *>) -> String = { JSONObject(it).toString() }
    /**
     * Builds a new formatter on each call and renders the current time in UTC with milliseconds
     * and a literal Z suffix.
     */
    val nowIsoUtc: () -> String = {
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date())
    }
    /**
     * Kotlin lazy runs the lookup once and caches the result, including a null result, so a
     * missing EventBus is not looked up again.
     */
    private val eventBusLazy = lazy { coreIoC.resolve(EventBus::class.java) }
    private val console = DebugConsole(
        jsonProvider = jsonProvider
    )
    private val consoleEnabled: () -> Boolean = { false }
    override fun logEvent(
        name: String,
        message: String?,
        coreEventBusTracking: Boolean
    ) {
        // Read once so the console line and the event-bus payload carry the same timestamp.
        val timestamp = nowIsoUtc.invoke()
        val event = DebugEvent(
            name = name,
            message = message,
            timestamp = timestamp
        )

        // Console output is gated on consoleEnabled, which here always returns false.
        if (consoleEnabled.invoke()) {
            console.out(
                jsonProvider(
                    mapOf(
                        "name" to event.name,
                        "vendorTag" to "UMLog",
                        "logLevel" to "DEBUG",
                        "payload" to mapOf(
                            "message" to event.message,
                            "timestamp" to event.timestamp
                        )
                    )
                )
            )
        }

        if (coreEventBusTracking) {
            // The payload holds only message and timestamp; the event name travels separately as
            // the first LogEvent2 argument.
            val payload = jsonProvider.invoke(
                mapOf(
                    "message" to event.message,
                    "timestamp" to event.timestamp
                )
            )
            val eventBus = eventBusLazy.value
            // A null resolve result skips the bus silently rather than throwing.
            if (eventBus != null) {
                eventBus.logEvent(
                    LogEvent2(event.name, payload, "UMLog", LogLevel.DEBUG, false)
                )
            }
        }
    }

    // Build a message from a Spec and log it.
    private fun logSpec(spec: Spec) {
        // Convert any Int args into resolved strings using the same provider
        val resolvedArgs: Array<Any?> = if (spec.args.any { it is Int }) {
            // Every Int argument is treated as a string resource id. For example, args [someResId,
            // "x"] become [text of someResId, "x"], while Float and String args pass through
            // unchanged.
            spec.args.map { arg ->
                when (arg) {
                    is Int -> {
                        // Resolve @StringRes Int -> String
                        val resolved = resources.getString(
                            arg

                        )
                        // If the lookup yields null, the raw Int is kept as the format argument.
                        resolved ?: arg
                    }
                    else -> arg
                }
            }.toTypedArray()
        } else {
            spec.args.toTypedArray()
        }

        // Looking up and formatting the string.
        val message = resources.getString(
            spec.resId,
            *resolvedArgs
        )

        // Spec-based messages are always logged with event-bus tracking off.
        logEvent(
            name = spec.eventName,
            message = message,
            coreEventBusTracking = false
        )
    }

    // Wallet Logs
    override fun logTopUpPage(page: Route) {
        // A TopUpFundsRoute logs its top-up amount and required balance; any other Route supplies
        // its own Spec from toScreenSpec.
        val spec = when (page) {
            is TopUpFundsRoute -> {
                Spec(
                    eventName = "TopUpFunds",
                    resId = R.string.wallet_log_top_up_opened,

                    args = listOf(page.topUpAmount, page.balanceRequired) // Float, Float
                )
            }
            else -> {
                page.toScreenSpec(labelResId = R.string.wallet_log_screen_opened)
            }
        }
        logSpec(spec)
    }

    override fun logTopUpAmount(page: Route, value: Any?) {
        val spec = when (page) {
            is TopUpFundsRoute -> {
                // A Float uses the amount string, and a String uses the text string. Anything
                // else, including null, Int or Double, logs "Unknown" with the text string.
                when (value) {
                    is Float -> {
                        Spec(
                            eventName = "TopUpFunds",
                            resId = R.string.wallet_log_top_up_closed_amount,
                            args = listOf(value) // Float
                        )
                    }
                    is String -> {
                        Spec(
                            eventName = "TopUpFunds",
                            resId = R.string.wallet_log_top_up_closed_text,
                            args = listOf(value) // String
                        )
                    }
                    else -> Spec(
                        eventName = "TopUpFunds",
                        resId = R.string.wallet_log_top_up_closed_text,
                        args = listOf("Unknown")
                    )
                }
            }
            else -> {
                page.toScreenSpec(labelResId = R.string.wallet_log_screen_closed)
            }
        }
        logSpec(spec)
    }

    override fun logPaymentStatus(type: PaymentProvider, status: PaymentStatus) {
        val statusResId = when (status) {
            // The status is matched by equality against the three LogMode values; every other
            // status, Failed included, maps to the failed string.
            LogMode.primary -> R.string.wallet_payment_approved
            LogMode.secondary -> R.string.wallet_payment_opened_externally
            LogMode.tertiary -> R.string.wallet_payment_cancelled
            // Failed, the only other status
            else -> R.string.wallet_payment_failed
        }

        // Only Failed supplies a format argument, its error text, to the status string.
        val statusString = if (status is Failed) {
            resources.getString(
                statusResId,
                status.error
            )
        } else {
            resources.getString(
                statusResId

            )
        }

        // The provider's display name serves both as the first format argument here and as the
        // event name below.
        val message = resources.getString(
            R.string.wallet_log_payment_status,
            type.displayName(),
            statusString
        )

        logEvent(
            name = type.displayName(),
            message = message,
            coreEventBusTracking = false
        )
    }
}
