package app.metrics

import android.app.Activity
import android.graphics.Rect
import android.os.Build

/** The shared [WindowBoundsProvider]: the bounds of the activity's window. */
object WindowBoundsFactory : WindowBoundsProvider {
    override fun getWindowBounds(activity: Activity): Rect =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity.windowManager.currentWindowMetrics.bounds
        } else {
            @Suppress("DEPRECATION")
            Rect().also { activity.windowManager.defaultDisplay.getRectSize(it) }
        }
}
