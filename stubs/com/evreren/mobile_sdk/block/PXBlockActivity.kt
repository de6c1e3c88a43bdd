/*
 * Stand-in for the PX SDK's block screen (com.evreren.mobile_sdk.block, renamed vendor SDK, not
 * served): shows the block page it is started with ("page" extra) in a web view. [K0] holds the
 * controller of each open screen under its "uuid" extra, which [k0] keeps.
 */
package com.evreren.mobile_sdk.block

import android.app.Activity
import android.os.Bundle
import android.webkit.WebView

class PXBlockActivity : Activity() {

    var k0: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        k0 = intent.getStringExtra("uuid")
        val webView = WebView(this)
        setContentView(webView)
        webView.loadDataWithBaseURL(null, intent.getStringExtra("page") ?: "", "text/html", "UTF-8", null)
    }

    companion object {
        @JvmField
        val K0: HashMap<String, Any> = HashMap()
    }
}
