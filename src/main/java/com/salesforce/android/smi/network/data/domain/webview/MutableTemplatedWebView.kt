package com.salesforce.android.smi.network.data.domain.webview

import android.net.Uri

/** A [TemplatedWebView] whose parameters the app may fill before the URL is built by [constructUri]. */
data class MutableTemplatedWebView(
    override val id: String,
    override val title: String,
    override val url: Uri?,
    override val queryParams: MutableMap<String, String> = mutableMapOf(),
    override val pathParams: MutableMap<String, String> = mutableMapOf(),
) : TemplatedWebView {
    override var formattedUrl: Uri? = null
        private set

    /** Puts the path parameters into the URL's `{name}` parts and adds the query parameters. */
    fun constructUri(): Uri? {
        val template = url ?: return null
        var text = Uri.decode(template.toString())
        pathParams.forEach { (name, value) -> text = text.replace("{$name}", Uri.encode(value)) }
        val builder = Uri.parse(text).buildUpon()
        queryParams.forEach { (name, value) -> builder.appendQueryParameter(name, value) }
        return builder.build().also { formattedUrl = it }
    }
}
