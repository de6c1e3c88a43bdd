/*
 * Stand-in for the Braintree PayPal checkout that a wallet page's "payment/PAYPAL" message starts
 * (PaymentContentFactory → BraintreeFactory.getPayPalHandler). The app's own PayPal flow (PayPalLauncher →
 * PayPalHostActivity over the Braintree v5 SDK) is not in the build yet, so this checkout refuses every
 * request: the page's promise is rejected and nothing is ever paid.
 */
package dependencies

import android.content.Context
import com.cylanix.core.libs.wallet.utils.ErrorStatus
import com.cylanix.core.libs.wallet.utils.PaymentProvider
import com.cylanix.core.libs.wallet.utils.WalletUtils
import kotlinx.coroutines.CompletableDeferred

object BraintreeFactory {
    class PayPalHandler(private val context: Context) {
        fun startCheckout(payload: String?, appLinkReturnUrl: String, urlScheme: String?, promise: CompletableDeferred<*>) {
            WalletUtils.rejectPromise(promise, ErrorStatus.FAILURE, "PayPal checkout is not available", PaymentProvider.PAYPAL)
        }
    }

    fun getPayPalHandler(context: Context): PayPalHandler = PayPalHandler(context)
}
