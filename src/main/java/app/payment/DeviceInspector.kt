/*
 * Holds the Context it is given; the PayPal request code reads its packageManager to check whether
 * the PayPal app is installed.
 */
package app.payment

import android.content.Context
import com.cylanix.libs.location.enforcer.usecases.AppHelper

class DeviceInspector(context: Context) {
    val context: Context

    init {
        val appHelper = AppHelper()
        val signatureVerifier = io.sentry.hints.h_2(9)
        this.context = context
    }

    companion object
}
