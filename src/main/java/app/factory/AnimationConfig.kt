package app.factory

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * Makes the notifications library's activity tracker: a lifecycle callback that keeps the last
 * resumed activity weakly, for the inbox and the permission prompt.
 */
class AnimationConfig {
    fun newComponent(): Tracker = Tracker()

    class Tracker : Application.ActivityLifecycleCallbacks {
        var activityReference: WeakReference<Activity>? = null

        fun attachTo(application: Application) = application.registerActivityLifecycleCallbacks(this)

        override fun onActivityResumed(activity: Activity) {
            activityReference = WeakReference(activity)
        }

        override fun onActivityDestroyed(activity: Activity) {
            if (activityReference?.get() === activity) activityReference = null
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
        override fun onActivityStarted(activity: Activity) = Unit
        override fun onActivityPaused(activity: Activity) = Unit
        override fun onActivityStopped(activity: Activity) = Unit
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    }
}
