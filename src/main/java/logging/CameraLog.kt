package logging

import android.util.Log

/**
 * Logging for the camera code, straight to android.util.Log.
 */
object CameraLog {
    fun isLoggable(priority: Int, tag: String): Boolean = Log.isLoggable(tag, priority)

    fun warn(tag: String, message: String) {
        Log.w(tag, message)
    }
}
