package modalcontent

import android.content.Context
import android.view.View
import app.config3.AppDomain
import com.cylanix.coremodules.webview.CoreWebView
import webview.WebViewConfig

/**
 * The content of a modal that shows [url] in a CoreWebView, under the modal's app domain.
 */
class ModalLoadContent(
    private val url: String,
    private val appDomain: AppDomain?,
) : (Context) -> View {
    override fun invoke(context: Context): View = CoreWebView(context).apply {
        config = WebViewConfig(showHeader = false, showFooter = false, appDomain = appDomain)
        source = url
    }
}
