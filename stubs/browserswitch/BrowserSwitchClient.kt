/*
 * Stand-in for the browser-switch library's client as the PayPal flow's inlined launch calls it (the
 * served browser-switch 2.7 keeps these members package-private): it checks that a page can be opened
 * and that the app takes the return back (an activity of its manifest views the return link or
 * scheme), and holds the Custom Tabs client that opens the page.
 */
package browserswitch

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.braintreepayments.api.BrowserSwitchOptions as SwitchOptions
import common.ValueHolder
import customtabs.CustomTabsProvider

class BrowserSwitchClient {
    val customTabsClient = ValueHolder(CustomTabsProvider())

    /** Throws when [options] name no page, or no activity of the app receives their return. */
    fun assertCanPerformBrowserSwitch(activity: FragmentActivity, options: SwitchOptions?) {
        options ?: return
        if (options.url == null) throw BrowserSwitchException("No URL to open")
        val returns = listOfNotNull(
            options.appLinkUri,
            options.returnUrlScheme?.takeIf { it.isNotBlank() }?.let { Uri.parse("$it://") },
        )
        val received = returns.any { uri ->
            val view = Intent(Intent.ACTION_VIEW, uri).addCategory(Intent.CATEGORY_BROWSABLE).setPackage(activity.packageName)
            activity.packageManager.queryIntentActivities(view, 0).isNotEmpty()
        }
        if (!received) throw BrowserSwitchException("No activity of the app receives the return to ${returns.joinToString()}")
    }
}
