/*
 * Passes Android activity lifecycle events on to lists of listener lambdas, with one list each for
 * started, resumed, paused, stopped and destroyed. Once this object is registered with the
 * Application, each of those events calls every lambda in the matching list in order, passing it
 * the activity. Created and save-instance-state events do nothing. Callers add or remove lambdas
 * directly on the public lists.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import java.util.concurrent.CopyOnWriteArrayList

internal object ActivityTracker : Application.ActivityLifecycleCallbacks {

    var isEnabled = false

    /**
     * Copy-on-write lists iterate over a snapshot, so a listener may add or remove listeners
     * during dispatch without a ConcurrentModificationException; the change only applies from the
     * next event.
     */
    val startedListeners = CopyOnWriteArrayList<(Activity) -> Unit>()
    val resumedListeners = CopyOnWriteArrayList<(Activity) -> Unit>()
    val pausedListeners = CopyOnWriteArrayList<(Activity) -> Unit>()
    val stoppedListeners = CopyOnWriteArrayList<(Activity) -> Unit>()
    val destroyedListeners = CopyOnWriteArrayList<(Activity) -> Unit>()

    override fun onActivityCreated(
        activity: Activity,
        savedInstanceState: Bundle?
    ) {
        // no op
    }

    override fun onActivityStarted(activity: Activity) {
        startedListeners.forEach {
            try {
                it(activity)
            } catch (e: Exception) {
                Log.e("ActivityLifeCycleListener", e.message.toString())
            }
        }
    }

    override fun onActivityResumed(activity: Activity) {
        resumedListeners.forEach {
            try {
                it(activity)
            } catch (e: Exception) {
                Log.e("ActivityLifeCycleListener", e.message.toString())
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {
        pausedListeners.forEach {
            try {
                it(activity)
            } catch (e: Exception) {
                Log.e("ActivityLifeCycleListener", e.message.toString())
            }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        stoppedListeners.forEach {
            try {
                it(activity)
            } catch (e: Exception) {
                Log.e("ActivityLifeCycleListener", e.message.toString())
            }
        }
    }

    override fun onActivitySaveInstanceState(
        activity: Activity,
        outState: Bundle
    ) {
        // no op
    }

    override fun onActivityDestroyed(activity: Activity) {
        destroyedListeners.forEach {
            try {
                it(activity)
            } catch (e: Exception) {
                Log.e("ActivityLifeCycleListener", e.message.toString())
            }
        }
    }
}
