/*
 * Provides a single-method web view plugin that lets a page request an alert leading to this app's
 * system settings screen. Messages are handled by AccountMessageHandler with kind 1, which uses
 * capability for its permission check and coreIoC to find the alert presenter.
 */
package com.cylanix.core.libs.account.plugins

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import messaging.MessageHandler
import com.cylanix.coremodules.webview.plugins.Capability
import com.cylanix.coremodules.webview.plugins.WebViewPlugin
import coreioc.CoreIoC
import org.json.JSONObject

/**
 * By default, intentFactory targets the application details settings screen for the context's
 * package.
 */
internal class AppSettingsPlugin(
    val coreIoC: CoreIoC,
    internal val intentFactory: (Context) -> Intent = { context ->
        Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", context.packageName, null),
        )
    },
) : WebViewPlugin {

    // The topic differs from the plugin id.
    internal val capability = Capability(
        version = 1,
        topic = "account/app-settings",
        methods = setOf("showAlertForAppSettings"),
    )

    private val messageHandler = AccountMessageHandler(this, 1)
    private val pluginId = "cylanix/account/app-settings"

    override val id: String get() = pluginId

    override val bridgeHandlers: Set<Capability> get() = capabilities

    private val capabilities = setOf(capability)

    override val dependencies: List<WebViewPlugin> get() = emptyList()

    override fun getResponseMapper(): MessageHandler = messageHandler
}

/**
 * Because optString returns "" for a missing key, missing, empty and whitespace-only values all
 * give null, while " Hi " comes back unchanged.
 */
internal fun JSONObject.optNonBlankString(key: String): String? {
    val string = optString(key)
    return string.ifBlank { null }
}
