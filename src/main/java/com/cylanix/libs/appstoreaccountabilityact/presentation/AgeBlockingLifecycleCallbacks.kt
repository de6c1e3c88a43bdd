package com.cylanix.libs.appstoreaccountabilityact.presentation

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * An [Application.ActivityLifecycleCallbacks] that intercepts activity launches
 * other than [AgeBlockingActivity] and redirects the user to [AgeBlockingActivity].
 *
 * Rules:
 * 1. If an [AgeBlockingActivity] is starting or resuming - mark as visible.
 * 2. When another activity is launching - launch [AgeBlockingActivity].
 * 3. When [AgeBlockingActivity] is pausing or stopping - mark as not visible.
 */
internal class AgeBlockingLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    /**
     * Only touched from lifecycle callbacks on the main thread. Activities of other apps, such as
     * a link viewer, never report here.
     */
    private var ageBlockingVisible: Boolean = false

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Action by 2.
        if ((activity is AgeBlockingActivity).not() && ageBlockingVisible.not()) {
            // Finish this activity and those below it in its task first. Launch from the
            // application because this activity is finishing.
            activity.finishAffinity()
            AgeBlockingActivity.launch(activity.application)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        // Action by 1.
        if (activity is AgeBlockingActivity) {
            ageBlockingVisible = true
        } else {
            // Redirects on every resume of another activity, whatever the visibility flag says.
            activity.finishAffinity()
            AgeBlockingActivity.launch(activity.application)
        }
    }

    override fun onActivityPaused(activity: Activity) {
        // Action by 3.
        if (activity is AgeBlockingActivity) {
            ageBlockingVisible = false
        }
    }

    override fun onActivityStarted(activity: Activity) {
        if (activity is AgeBlockingActivity) {
            ageBlockingVisible = true
        }
    }

    override fun onActivityStopped(activity: Activity) {
        if (activity is AgeBlockingActivity) {
            ageBlockingVisible = false
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
