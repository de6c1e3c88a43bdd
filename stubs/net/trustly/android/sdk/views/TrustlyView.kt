/*
 * Stand-in for the Trustly Android SDK's lightbox view (not served): a web view that opens the
 * lightbox page with the establish data, and tells its owner when that page leaves for the
 * establish data's cancel URL, or returns to the app (its return URL, or the wallet's
 * /wallet/deposit/trustly-callback). No Trustly server is reached: the page is the widget URL
 * that the wallet page gave, and nothing is paid here.
 */
package net.trustly.android.sdk.views

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout

class TrustlyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val webView: WebView = WebView(context)

    /** Called with the return link's query parameters when the page returns to the app. */
    var onReturn: ((Map<String, String>) -> Unit)? = null

    /** Called with the reason when the user leaves the lightbox without paying. */
    var onCancel: ((String) -> Unit)? = null

    private var returnUrl: String? = null
    private var cancelUrl: String? = null

    init {
        addView(webView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                handleLink(request.url.toString())

            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean = handleLink(url)
        }
    }

    /** Opens the lightbox page ([data]'s widgetURL) with the other establish fields as its query. */
    @SuppressLint("SetJavaScriptEnabled")
    fun establish(data: Map<*, *>) {
        returnUrl = data["returnUrl"]?.toString()
        cancelUrl = data["cancelUrl"]?.toString()
        val page = Uri.parse(data["widgetURL"]?.toString().orEmpty()).buildUpon()
        data.filterKeys { it != "widgetURL" }.forEach { (key, value) -> page.appendQueryParameter(key.toString(), value?.toString()) }
        webView.settings.javaScriptEnabled = true
        webView.loadUrl(page.build().toString())
    }

    private fun handleLink(link: String): Boolean {
        val uri = Uri.parse(link)
        return when {
            !cancelUrl.isNullOrBlank() && link.startsWith(cancelUrl!!) -> {
                onCancel?.invoke("Trustly lightbox cancelled")
                true
            }
            (!returnUrl.isNullOrBlank() && link.startsWith(returnUrl!!)) ||
                uri.path.orEmpty().endsWith("/wallet/deposit/trustly-callback") -> {
                onReturn?.invoke(uri.queryParameterNames.associateWith { uri.getQueryParameter(it).orEmpty() })
                true
            }
            else -> false
        }
    }
}
