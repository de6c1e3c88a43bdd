/*
 * Forwards activity lifecycle events to whichever wrapper was passed to the constructor. For a
 * SiftWrapper, Sift opens and collects when an activity is created, resumes and pauses with it,
 * and closes when it is destroyed, and any exception from a Sift call is logged rather than
 * thrown. An ElvizoWrapper, used as an ApptentiveActivityTracker, points at the resumed activity
 * and stays registered with Apptentive until that activity pauses.
 */
package analytics

import elvizo.ElvizoWrapper
import elvizo.ApptentiveActivityTracker
import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import apptentive.com.android.feedback.Apptentive
import java.lang.ref.WeakReference
import siftscience.android.Sift

class ActivityCallbacks: Application.ActivityLifecycleCallbacks {

  /**
   * Typed Any so either constructor can set it, and each lifecycle method picks its behaviour by
   * runtime type; a SolraTecWrapper that is not a SiftWrapper triggers no calls.
   */
  private val wrapper: Any

  constructor(solraTecWrapper: SolraTecWrapper) {
    wrapper = solraTecWrapper
  }

  constructor(elvizoWrapper: ElvizoWrapper) {
    wrapper = elvizoWrapper
  }

  override
  fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    when (wrapper) {
      is SiftWrapper -> {
        try {
          Sift.open(activity, wrapper.config)
        } catch (err: Exception) {
          Log.e("SiftWrapper", "Sift SDK Exception", err)
        }
        // Has its own try, so a failed open still lets collection run.
        try {
          Sift.collect()
        } catch (err: Exception) {
          Log.e("SiftWrapper", "Sift SDK Exception", err)
        }
      }
    }
  }

  override fun onActivityStarted(activity: Activity) {}

  override fun onActivityResumed(activity: Activity) {
    when (wrapper) {
      is SiftWrapper -> {
        try {
          Sift.resume(activity)
        } catch (err: Exception) {
          Log.e("SiftWrapper", "Sift SDK Exception", err)
        }
      }
      is ElvizoWrapper -> {
        // Use Apptentive Activity Info Callback
        val tracker = wrapper as ApptentiveActivityTracker
        // Held weakly so the tracker does not keep the activity alive after it is gone.
        tracker.activityRef = WeakReference(activity)
        Apptentive.registerApptentiveActivityInfoCallback(tracker)

      }
    }
  }

  override fun onActivityPaused(activity: Activity) {
    when (wrapper) {
      is SiftWrapper -> {
        try {
          Sift.pause()
        } catch (err: Exception) {
          Log.e("SiftWrapper", "Sift SDK Exception", err)
        }
      }
      is ElvizoWrapper -> {
        (wrapper as ApptentiveActivityTracker).activityRef = null
        // Pairs with the registration in onActivityResumed, so the callback is registered from
        // resume to pause.
        Apptentive.unregisterApptentiveActivityInfoCallback()
      }
    }
  }

  override fun onActivityStopped(activity: Activity) {}

  override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

  override fun onActivityDestroyed(activity: Activity) {
    when (wrapper) {
      is SiftWrapper -> {
        try {
          Sift.close()
        } catch (err: Exception) {
          Log.e("SiftWrapper", "Sift SDK Exception", err)
        }
      }
    }
  }

}
