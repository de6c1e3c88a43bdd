/*
 * Bundles an Android context, authorization string, return URI and nullable fallback scheme.
 */
package paypal.auth

import android.content.Context
import android.net.Uri

data class PayPal(
    val context: Context,
    val authorization: String,
    val returnUrl: Uri,
    val deepLinkFallbackScheme: String?
)
