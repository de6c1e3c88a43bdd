/*
 * Sends a PayPal return callback back into the app by starting PayPalHostActivity with a VIEW
 * intent built from the shared wallet holder.
 */
package app.payments

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.cylanix.core.libs.wallet.braintree.paypal.PayPalHostActivity
import com.cylanix.core.libs.wallet.utils.WalletUtils

object PayPalCallbacks {

    fun launchReturn(callbackPath: String) {
        // Does nothing when no holder instance exists.
        val dto = PayPalWalletHolder.instance ?: return
        val prefs = dto.prefs
        val uri = prefs.intentProvider
        val applicationContext: Context = prefs.context
        // The provider's result must be an Intent, or the cast throws. The extra marks the
        // activity launch as a return.
        val intent = (uri(applicationContext, PayPalHostActivity::class.java) as Intent).apply {
            action = "android.intent.action.VIEW"
            data = Uri.parse(callbackPath)
            putExtra("paypal_mode", "RETURN")
        }
        WalletUtils.startActivitySafely(applicationContext, intent)
    }
}
