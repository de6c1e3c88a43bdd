/*
 * Stand-in for the PX SDK's block screen (com.evreren.mobile_sdk.block, renamed vendor SDK, not
 * served): shows the block page it is started with ("page" extra) in a web view. [K0] holds the
 * controller of each open screen under its "uuid" extra, which [k0] keeps; going back closes the screen
 * through that controller.
 */
package com.evreren.mobile_sdk.block

import android.app.Activity
import android.os.Bundle
import android.webkit.WebView
import app.evreren.BlockActivityController

class PXBlockActivity : Activity() {

    var k0: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        k0 = intent.getStringExtra("uuid")
        val webView = WebView(this)
        setContentView(webView)
        webView.loadDataWithBaseURL(null, intent.getStringExtra("page") ?: "", "text/html", "UTF-8", null)
    }

    /** Closing the screen without solving its challenge: its controller dismisses it. */
    @Deprecated("Deprecated in Android")
    override fun onBackPressed() {
        val controller = K0[k0] as? BlockActivityController
        if (controller != null) controller.dismissBlockActivity(this) else super.onBackPressed()
    }

    companion object {
        @JvmField
        val K0: HashMap<String, Any> = HashMap()
    }
}
