/*
 * Builds the wallet's web view for a route and holds the actions that start external payment
 * flows. createContent makes a CoreWebView, grants it the capabilities listed in WalletRoutes and
 * sends every bridge message to a WalletMessageHandler that is given this factory, whose
 * component2 exposes handlerMap. Each handlerMap action needs a non-null promise and goes through
 * launchWidget. launchWidget takes the widget URL from the payload, or builds one from the app
 * scheme and the provider id, then passes it to PaymentRouter or the PayPal handler along with the
 * promise. A null payload settles the promise with an error, and nothing is opened.
 */
package com.cylanix.core.libs.wallet.presenter

import android.content.Context
import android.net.Uri
import android.view.View
import app.config3.AppDomain
import app.dispatch7.DispatchFunction
import app.link.ExternalUrlLauncher
import com.cylanix.core.libs.wallet.Route
import com.cylanix.coremodules.webview.CoreWebView
import com.cylanix.coremodules.webview.WebViewModeOption
import com.cylanix.coremodules.webview.plugins.Capability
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
import java.net.URI
import kotlinx.coroutines.CompletableDeferred
import org.json.JSONObject

internal class PaymentContentFactory(
    private val coreIoC: CoreIoC,
    private val coreWebViewFactory: DispatchFunction,
    internal val externalUrlPresenter: ExternalUrlLauncher
) : WalletPresenterContract {

    private val dependencyProvider: BraintreeFactory = BraintreeFactory
    internal val uriProvider: (String) -> Uri = { Uri.parse(it) }
    private val customTabsHelper: CustomTabsHelper = CustomTabsHelper()
    /**
     * Resolves the logger again on every call, so it yields null whenever UnifiedLogger is not
     * registered on CoreIoC.
     */
    private val loggerUmProvider: () -> UnifiedLogger? = { coreIoC.resolve(UnifiedLogger::class.java) }

    /**
     * component1 and component2 let callers destructure the factory, as in val (logger, handlers)
     * = factory.
     */
    operator fun component1() = loggerUmProvider

    operator fun component2() = handlerMap

    /**
     * The page's web view at the route's path, with the wallet's capabilities; their messages go to
     * [WalletMessageHandler].
     */
    override fun createContent(route: Route, appDomain: AppDomain?, context: Context, navigator: (Any?) -> Unit): View {
        // A new handler is made for each view, so it is bound to this route and this navigator
        // only.
        val handler = WalletMessageHandler(this, navigator, route, context)
        // The payment capability is version 2 and the others are version 1; as a set, the order of
        // the list does not matter.
        val capabilities = listOf(WalletRoutes.internalNavigation, WalletRoutes.flowComplete, WalletRoutes.topUpComplete, WalletRoutes.payment, WalletRoutes.appSchema)
            .map { Capability(it.version, it.topic, it.methods) }.toSet()
        val view = coreWebViewFactory.createWebView(route.path, WebViewModeOption.Tertiary, false, false, appDomain)(context) as CoreWebView
        // copy keeps the rest of the config. If the view has no config, it stays null, and neither
        // capabilities nor the message handler are attached.
        view.config = view.config?.copy(capabilities = capabilities, onMessage = { _, topic, method, payload, promise ->
            @Suppress("UNCHECKED_CAST")
            handler(topic, method, payload, promise as CompletableDeferred<String?>?)
        })
        return view
    }

    /**
     * Chooses the widget URL and passes it to onSuccess. A null payload instead rejects the
     * promise, and onSuccess is not called.
     */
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
            // A null payload writes the shared FAILURE entry, if a logger exists, before failing
            // the promise.
            val logger = loggerUmProvider.invoke()
            logger?.let {
                WalletUtils.logEntry(it, loggerUmConfig.value, null)
            }

            val error = Exception("Payload is null")
            promise.completeExceptionally(error)
            return
        }

        // Only reached with a non-null payload.
        onSuccess(context, widgetUrl)
    }

    private fun buildWidgetUrl(paymentProvider: PaymentProvider): String {
        return buildUri(getAccountId(), paymentProvider.id).toString()
    }

    /**
     * Returns the trimmed app scheme, or an empty string when ICoreDeepLinks is not registered or
     * has no scheme.
     */
    internal fun getAccountId(): String {
        return coreIoC.resolve(ICoreDeepLinks::class.java)
            ?.let { WalletUtils.getAppScheme(it) }
            ?.trim() ?: ""
    }

    /**
     * Created on first use by an action, so a factory whose actions never run builds no router.
     */
    private val paymentRouter: PaymentRouter by lazy {
        PaymentRouter(this)
    }

    /**
     * Keys match the methods of WalletRoutes.payment exactly. Every action does nothing when the
     * promise is null.
     */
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
                // Unlike the PAY_WITH_MY_BANK_ACH action, this one does not give the router the
                // payload.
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
            // Without deep links or an origin, the fallback is an empty string, so the promise is
            // rejected with FAILURE and no widget is launched.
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
                // The chosen widget URL is ignored here; the handler gets the raw payload, the
                // return URL and the first scheme, which may be null.
                launchWidget(promise, payload, ctx, PaymentProvider.PAYPAL, loggerUmProvider) { _, _ ->
                    dependencyProvider.getPayPalHandler(ctx)
                        .startCheckout(payload, appLinkReturnUrl, scheme, promise)
                }
            }
        }
    )


    companion object {
        internal val defaultLogger: Lazy<LogEntry> = lazy {
            LogEntry(ErrorStatus.SUCCESS)
        }

        // Created once on first use and shared by every factory, since it lives in the companion
        // object.
        internal val loggerUmConfig: Lazy<LogEntry> = lazy {
            LogEntry(ErrorStatus.FAILURE)
        }

        // Returns null for a null or blank string, and for any Throwable raised while parsing or
        // searching.
        internal fun readJsonField(jsonString: String?, field: String): String? {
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
