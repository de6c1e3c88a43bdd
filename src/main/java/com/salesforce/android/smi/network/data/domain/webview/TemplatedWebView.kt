package com.salesforce.android.smi.network.data.domain.webview

import android.net.Uri

/** A web view in a message: its URL is built from a template and its parameters. */
interface TemplatedWebView {
    val id: String
    val title: String
    val url: Uri?
    val queryParams: Map<String, String>
    val pathParams: Map<String, String>
    val formattedUrl: Uri?
}
