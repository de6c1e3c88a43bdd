package elvizo

import android.app.Activity
import apptentive.com.android.feedback.ApptentiveActivityInfoCallback
import java.lang.ref.WeakReference

/**
 * Hands the survey SDK the resumed activity that analytics.ActivityCallbacks last set, or null once
 * it is paused or gone.
 */
interface ApptentiveActivityTracker : ApptentiveActivityInfoCallback {
  var activityRef: WeakReference<Activity>?

  override fun getApptentiveActivityInfo(): Activity? = activityRef?.get()
}
