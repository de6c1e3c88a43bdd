package app.chatstatus

import android.app.Activity
import android.app.Application
import java.lang.ref.WeakReference

/**
 * Follows the app's activities while a chat session runs and shows the chat overlay on them.
 */
interface ChatSessionHandler {
    /** The activity the overlay last stood on, held weakly. */
    val currentActivity: WeakReference<Activity>?

    fun start(application: Application)

    fun stop()

    fun showOverlay(activity: Activity)

    fun setCurrentActivity(activity: Activity)
}
