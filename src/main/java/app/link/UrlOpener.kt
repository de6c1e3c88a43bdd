/*
 * Opens a URL string with the app that handles ACTION_VIEW for it, launching from the injected
 * Context.
 */
package app.link

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.ContextCompat

open class UrlOpener(private val context: Context) : ExternalUrlLauncher {

    override fun openUrl(url: String) {
        val uri = Uri.parse(url)
        val intent =
            Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        ContextCompat.startActivity(context, intent, null)
    }
}
