package com.cylanix.core.libs.wallet.presenter

import android.content.Context
import android.net.Uri
import app.link.ExternalUrlLauncher
import com.cylanix.core.libs.wallet.utils.CustomTabsHelper
import com.cylanix.core.libs.wallet.utils.ErrorStatus
import com.cylanix.core.libs.wallet.utils.LogEntry
import com.cylanix.core.libs.wallet.utils.PaymentProvider
import com.cylanix.core.libs.wallet.utils.buildUri
import com.cylanix.core.libs.wallet.utils.WalletUtils
import com.cylanix.libs.loggerum.UnifiedLogger
import coreioc.CoreIoC
import deeplinks.ICoreDeepLinks
import dependencies.BraintreeFactory
import io.sentry.android.core.Z_2
import java.net.URI
import kotlinx.coroutines.CompletableDeferred
import org.json.JSONObject

internal class PaymentContentFactory(
    private val coreIoC: CoreIoC,
    private val coreWebViewFactory: Z_2,
    private val externalUrlPresenter: ExternalUrlLauncher
) : WalletPresenterContract {

    private val dependencyProvider: BraintreeFactory = BraintreeFactory
    private val uriProvider: (String) -> Uri = { Uri.parse(it) }
    private val customTabsHelper: CustomTabsHelper = CustomTabsHelper()
    private val loggerUmProvider: () -> UnifiedLogger? = { coreIoC.resolve(UnifiedLogger::class.java) }

    fun launchWidget(
        promise: CompletableDeferred<*>,
        data: String?,
        context: Context,
        paymentProvider: PaymentProvider,
        loggerUmProvider: () -> UnifiedLogger?,
        onSuccess: (Context, String) -> Unit
    ) {
        val widgetUrl: String

        if (data != null) {
            // Only http(s) widget URLs from the payload are used; anything else falls back to the built URL
            val extractedUrl = readJsonField(data, "widgetURL")?.takeIf { url ->
                runCatching { setOf("http", "https").contains(URI(url).scheme) }.getOrDefault(false)
            }
            widgetUrl = extractedUrl ?: buildWidgetUrl(paymentProvider)
        } else {
            val logger = loggerUmProvider.invoke()
            logger?.let {
                WalletUtils.logEntry(it, loggerUmConfig, null)
            }

            val error = Exception("Payload is null")
            promise.completeExceptionally(error)
            return
        }

        onSuccess(context, widgetUrl)
    }

    private fun buildWidgetUrl(paymentProvider: PaymentProvider): String {
        return buildUri(getAccountId(), paymentProvider.id).toString()
    }

    private fun getAccountId(): String {
        return coreIoC.resolve(ICoreDeepLinks::class.java)
            ?.let { WalletUtils.getAppScheme(it) }
            ?.trim() ?: ""
    }

    private val paymentRouter: PaymentRouter by lazy {
        PaymentRouter(this)
    }

    private val handlerMap: Map<String, PaymentStartAction> = mapOf(
        "payment/PAY_WITH_MY_BANK_ACH" to { promise: CompletableDeferred<*>?, payload: String?, context: Context ->
            if (promise != null) {
                launchWidget(promise, payload, context, PaymentProvider.TRUSTLY, loggerUmProvider) { widgetContext, widgetUrl ->
                    paymentRouter.openTrustly(widgetContext, widgetUrl, payload, promise)
                }
            }
        },
        "payment/INTERCHECKS_ACH" to { promise: CompletableDeferred<*>?, payload: String?, context: Context ->
            if (promise != null) {
                launchWidget(promise, payload, context, PaymentProvider.INTERCHECKS, loggerUmProvider) { widgetContext, widgetUrl ->
                    paymentRouter.openIntercheck(widgetContext, widgetUrl, promise)
                }
            }
        },
        "payment/PAYPAL" to { promise: CompletableDeferred<*>?, payload: String?, ctx: Context ->
            val scheme = coreIoC.resolve(ICoreDeepLinks::class.java)?.schemes?.toList()?.firstOrNull()
            // PayPal returns to the app through an app link under the first configured origin
            val appLinkReturnUrl = coreIoC.resolve(ICoreDeepLinks::class.java)?.appLinkOrigins?.toList()
                ?.firstOrNull()?.removeSuffix("/")?.plus("/braintree-payments") ?: ""
            if (appLinkReturnUrl.isBlank()) {
                if (promise != null) {
                    WalletUtils.rejectPromise(
                        promise,
                        ErrorStatus.FAILURE,
                        "PayPal requires an app link origin configured in CoreDeepLinks",
                        PaymentProvider.PAYPAL
                    )
                }
            } else if (promise != null) {
                launchWidget(promise, payload, ctx, PaymentProvider.PAYPAL, loggerUmProvider) { _, _ ->
                    dependencyProvider.getPayPalHandler(ctx)
                        .startCheckout(payload, appLinkReturnUrl, scheme, promise)
                }
            }
        }
    )


    companion object {
        private val defaultLogger: LogEntry by lazy {
            LogEntry(ErrorStatus.SUCCESS)
        }

        private val loggerUmConfig: LogEntry by lazy {
            LogEntry(ErrorStatus.FAILURE)
        }

        private fun readJsonField(jsonString: String?, field: String): String? {
            return try {
                if (jsonString.isNullOrBlank()) null
                else WalletUtils.findJsonValue(field, JSONObject(jsonString))
            } catch (ex: Throwable) {
                null
            }
        }

        private val urlPattern = listOf(
            "^https?://(.*\\.)?paydirectnow\\.com(?:/.*)?$"
        )
    }
}
