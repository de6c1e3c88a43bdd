/*
 * Fans out Android activity lifecycle callbacks to lambda listeners kept in one list per event,
 * once this object is registered as the application's lifecycle callbacks. Each listener runs
 * inside its own try/catch, so an exception is logged and the remaining listeners still run.
 * startedCount tracks started minus stopped activities. Created and save-instance-state events are
 * ignored.
 */
package app.chatstatus

import android.app.Activity
import android.app.Application
import android.os.Bundle
import logging.AppLogger
import java.util.concurrent.CopyOnWriteArrayList

object ActivityLifecycleDispatcher : Application.ActivityLifecycleCallbacks {

	var initialized = false
	/**
	 * Changed only after the started or stopped listeners have run, so those listeners see the old
	 * value: on the first activity start they see 0, then it becomes 1.
	 */
	var startedCount = 0
	/**
	 * Copy-on-write lists let listeners be added or removed, as ChatOverlayController does in
	 * start and stop, while a dispatch is iterating; the loop walks a snapshot and is not
	 * disturbed.
	 */
	val startedListeners = CopyOnWriteArrayList<(Activity) -> Unit>()
	val resumedListeners = CopyOnWriteArrayList<(Activity) -> Unit>()
	val pausedListeners = CopyOnWriteArrayList<(Activity) -> Unit>()
	val stoppedListeners = CopyOnWriteArrayList<(Activity) -> Unit>()
	val destroyedListeners = CopyOnWriteArrayList<(Activity) -> Unit>()

	override fun onActivityStarted(activity: Activity) {
		startedListeners.forEach {
			try {
				it(activity)
			} catch (e: Exception) {
				AppLogger.e(e, "Error in onActivityStarted listener")
			}
		}
		startedCount++
	}

	override fun onActivityStopped(activity: Activity) {
		stoppedListeners.forEach {
			try {
				it(activity)
			} catch (e: Exception) {
				AppLogger.e(e, "Error in onActivityStopped listener")
			}
		}
		startedCount--
	}

	override fun onActivityResumed(activity: Activity) {
		resumedListeners.forEach {
			try {
				it(activity)
			} catch (e: Exception) {
				AppLogger.e(e, "Error in onActivityResumed listener")
			}
		}
	}

	override fun onActivityPaused(activity: Activity) {
		pausedListeners.forEach {
			try {
				it(activity)
			} catch (e: Exception) {
				AppLogger.e(e, "Error in onActivityPaused listener")
			}
		}
	}

	override fun onActivityDestroyed(activity: Activity) {
		destroyedListeners.forEach {
			try {
				it(activity)
			} catch (e: Exception) {
				AppLogger.e(e, "Error in onActivityDestroyed listener")
			}
		}
	}

	override fun onActivityCreated(activity: Activity, bundle: Bundle?) = Unit

	override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
}
