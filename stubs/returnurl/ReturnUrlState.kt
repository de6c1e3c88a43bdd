/*
 * Stand-in for the Braintree SDK's return-link state as the PayPal flow's inlined launch reads it:
 * the link of the last return to the app, kept by PayPalLauncher.
 */
package returnurl

import android.net.Uri

class ReturnUrlState(val url: Uri?)

class ReturnUrlStateRepository {
    private var state: Any? = null

    fun currentState(): Any? = state

    fun update(state: Any?) {
        this.state = state
    }
}
