package com.salesforce.android.smi.ui.internal.common.domain.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import com.salesforce.android.smi.ui.R
import java.net.URL
import java.util.Collections
import java.util.logging.Level
import java.util.logging.Logger

private val logger = Logger.getLogger("CustomTab")
private val URL.toUri get() = Uri.parse(toString())

/**
 * Open an url with custom tabs. If custom tabs are not supported open the url with the
 * default browser on the device.
 */
internal fun Context.openCustomTab(url: URL): Unit? = try {
    logger.log(Level.INFO, "Launching url in custom tab: ${url.toUri}")
    // null means no custom tabs provider was found, and the default-browser branch is used.
    val directionsPackage = CustomTabsClient.getPackageName(this, Collections.emptyList())
    val customTabsIntent = CustomTabsIntent.Builder()
        .setShowTitle(true)
        .setUrlBarHidingEnabled(false)
        .setStartAnimations(
            this,
            R.anim.smi_enter_anim,
            0,
        )
        .setExitAnimations(
            this,
            0,
            R.anim.smi_exit_anim,
        )
        .build()
    // if custom tabs are supported, launch using them
    if (directionsPackage != null) {
        // Pins the intent to the resolved provider so no other handler takes it.
        customTabsIntent.intent.setPackage(directionsPackage)
        customTabsIntent.launchUrl(this, Uri.parse(url.toString()))
    } else {
        // if custom tabs are not supported open link with the default browser
        openDefault(url.toUri)
    }
}
// Catch any issues when initializing custom tabs and revert to opening with the default browser
catch (e: Exception) {
    // Any failure in building or launching falls back to the default browser.
    logger.log(Level.WARNING, "Failed to launch customTab: ${e.message}")
    // Default to opening with the default browser
    openDefault(url.toUri)
}

/**
 * Open a url with the default browser on the device
 */
private fun Context.openDefault(url: Uri): Unit? = try {
    logger.log(Level.INFO, "CustomTab not supported. Opening using default method")
    // Only an Activity context starts the browser. Any other context returns null and opens
    // nothing.
    if (this is Activity) {
        startActivity(
            Intent(
                Intent.ACTION_VIEW, url,
            )
        )
    } else {
        null
    }
} catch (e: Exception) {
    // The failure is logged and swallowed, so the result is Unit, not null.
    logger.log(Level.WARNING, "Failed to launch default url activity: ${e.message}")
}
