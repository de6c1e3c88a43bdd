/*
 * Stand-in for the browser-switch library's Custom Tabs client as the PayPal flow's inlined launch
 * calls it: opens a page in a Custom Tab through the served androidx.browser library.
 */
package customtabs

import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent

class CustomTabsProvider {
    fun client(): Client = Client()

    class Client {
        fun launchUrl(context: Context, url: Uri?) {
            CustomTabsIntent.Builder().build().launchUrl(context, requireNotNull(url))
        }
    }
}
