/*
 * Loads a whole asset file as text, closing the reader even if reading fails.
 */
package com.cylanix.coremodules.webview.utils

import android.content.Context

class AssetReader(val context: Context) {
    fun readAsset(assetName: String): String =
        context.assets
            .open(assetName)
            .bufferedReader()
            .use {
                it.readText()
            }
}
