package app.support.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.common.InlineExecutor

/**
 * Base of the values that the app hands on as one result (the deep link results of
 * [com.cylanix.libs.appsflyer.ui.DeepLinkLoaded] and [com.cylanix.libs.appsflyer.ui.DeepLinkError],
 * the environments of app.config2), and the small checks that its callers share.
 */
abstract class AppsflyerDeepLinkResult {
    companion object {
        /** An executor that runs each listener on the thread that completes the future. */
        @JvmStatic
        fun directExecutor(): InlineExecutor = InlineExecutor.INSTANCE

        /** Whether the app holds the fine or the coarse location permission. */
        @JvmStatic
        fun hasLocationPermission(context: Context): Boolean =
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }
}
