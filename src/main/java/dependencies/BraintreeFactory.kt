package dependencies

import android.content.Context
import app.callbacks2.ResourceStringProvider
import app.payments.PayPalEventBus
import app.payments.PayPalLauncher
import app.payments.PayPalWalletHolder
import com.cylanix.core.libs.wallet.logging.WalletLoggerImpl
import com.cylanix.core.libs.wallet.usecase.AuthorisationEventHandler
import com.cylanix.core.libs.wallet.utils.PaymentProvider
import com.cylanix.core.libs.wallet.utils.WalletUtils
import coreioc.CoreIoCFactory
import kotlinx.coroutines.CompletableDeferred

/**
 * The Braintree side of the wallet: the PayPal checkout that a wallet page's "payment/PAYPAL"
 * message starts, and the log that the PayPal host activity writes to.
 */
object BraintreeFactory {
    class PayPalHandler(private val context: Context) {
        /**
         * Starts the PayPal flow for the page's [payload]; the page's [promise] is answered by the
         * flow's outcome, which the host activity hands to the PayPal authorisation handler.
         */
        fun startCheckout(payload: String?, appLinkReturnUrl: String, urlScheme: String?, promise: CompletableDeferred<*>) {
            val loggerUmProvider = { WalletUtils.getLoggerUm() }
            val launcher = PayPalLauncher(context, loggerUmProvider)
            val handler = object : AuthorisationEventHandler(getBraintreeLogger(context), PaymentProvider.PAYPAL, loggerUmProvider) {}
            @Suppress("UNCHECKED_CAST")
            handler.pendingCompletion.set(promise as CompletableDeferred<String>)
            PayPalWalletHolder.instance = PayPalWalletHolder(launcher)
            PayPalWalletHolder.authorisationEventHandler = handler
            PayPalEventBus.listener = PayPalEventBus.Listener { handler.handleEvent(it) }
            @Suppress("UNCHECKED_CAST")
            launcher.startPayPalRequest(payload.orEmpty(), appLinkReturnUrl, urlScheme, promise as CompletableDeferred<Any?>)
        }
    }

    fun getPayPalHandler(context: Context): PayPalHandler = PayPalHandler(context.applicationContext)

    fun getBraintreeLogger(context: Context): WalletLoggerImpl =
        WalletLoggerImpl(CoreIoCFactory.getInstance(), ResourceStringProvider(null))
}
