package app.payments

import com.cylanix.core.libs.wallet.usecase.AuthorisationEventHandler

/**
 * The PayPal flow in progress: [prefs] is the launcher that started it, whose context and intent
 * factory start the host activity again on the return; [authorisationEventHandler] answers the page.
 */
class PayPalWalletHolder(val prefs: PayPalLauncher) {
    companion object {
        @JvmStatic
        var instance: PayPalWalletHolder? = null

        @JvmStatic
        internal var authorisationEventHandler: AuthorisationEventHandler? = null
    }
}
