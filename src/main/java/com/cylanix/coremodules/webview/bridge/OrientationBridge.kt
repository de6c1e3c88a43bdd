/*
 * Lets page script lock or unlock the current activity's screen orientation. Every outcome is
 * returned as a status string rather than thrown: "success", "error:no_activity",
 * "error:unsupported_orientation", or "error:" followed by the exception message.
 */
package com.cylanix.coremodules.webview.bridge

import android.content.pm.ActivityInfo
import android.webkit.JavascriptInterface

import com.cylanix.coremodules.webview.utils.CoreWebViewActivityProviderApi

internal class OrientationBridge(private val activityProvider: CoreWebViewActivityProviderApi) {

    @JavascriptInterface
    fun lock(orientationType: String): String {
        val activity = activityProvider.getActivity() ?: return "error:no_activity"

        // Matching ignores case, and the names follow the Screen Orientation API's lock types.
        // Plain "landscape" or "portrait" lets the sensor pick either direction, "-primary" and
        // "-secondary" fix one, and "natural" clears the request.
        val requestedOrientation = when (orientationType.lowercase()) {
            "any" -> ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
            "natural" -> ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            "landscape" -> ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            "landscape-primary" -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            "landscape-secondary" -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
            "portrait" -> ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
            "portrait-primary" -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            "portrait-secondary" -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
            else -> return "error:unsupported_orientation"
        }

        // An exception with no message yields "error:null".
        return try {
            activity.requestedOrientation = requestedOrientation
            "success"
        } catch (e: Exception) {
            "error:${e.message}"
        }
    }

    @JavascriptInterface
    fun unlock(): String {
        val activity = activityProvider.getActivity() ?: return "error:no_activity"
        return try {
            // Same effect as locking to "natural".
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            "success"
        } catch (e: Exception) {
            "error:${e.message}"
        }
    }
}
