package phone

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Takes tel: links out of the web view, to [openPhoneLink]; any other link is left alone (false).
 */
class PhoneLinkHandler(private val openPhoneLink: (Context, String) -> Unit) {

    operator fun invoke(context: Context, url: String): Boolean {
        if (!url.startsWith("tel:", ignoreCase = true)) return false
        openPhoneLink(context, url)
        return true
    }
}

/** Opens the dialer with the number of a tel: link. */
fun openPhoneLink(context: Context, url: String) {
    context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
