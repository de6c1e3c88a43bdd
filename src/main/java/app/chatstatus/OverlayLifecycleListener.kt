/*
 * Carries out the resume and destroy hooks that ChatOverlayController registers, with kind
 * choosing which one. On resume with an Active or Waiting session, it records the activity. It
 * then either shows the overlay or, if the overlay is already visible there, moves the holder's
 * lifecycle observer onto this activity and updates the view. On destroy it clears an overlay
 * hosted by that activity and drops the controller's reference if it pointed there.
 */
package app.chatstatus

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleOwner
import com.cylanix.libs.salesforcelibrary.internal.smi.ChatSessionStatus
import logging.AppLogger
import app.ui.OverlayManager

class OverlayLifecycleListener(val owner: ChatOverlayController, val kind: Int) : (Activity) -> Unit {
	override fun invoke(activity: Activity) {
		// kind 0 handles resumed activities, any other kind handles destroyed ones
		when (kind) {
			0 -> {
				AppLogger.v("onActivityResumed: %s", activity.javaClass.simpleName)
				val state = owner.messagingSessionStateFlow.value.status
				// Any other status, including None or Ended, makes a resume do nothing.
				val shouldShow = state == ChatSessionStatus.Active || state == ChatSessionStatus.Waiting

				if (shouldShow) {
					owner.setCurrentActivity(activity)
					if (!OverlayManager.isShowingOn(activity) || !OverlayManager.visible) {
						owner.showOverlay(activity)
					} else if (activity is ComponentActivity) {
						if (OverlayManager.isShowingOn(activity) && OverlayManager.visible) {
							// The observer is removed from the previous lifecycle owner before
							// being added to this activity, so it stays registered on only one
							// lifecycle.
							OverlayManager.holder?.let { holder ->
								holder.lifecycleOwner?.lifecycle?.removeObserver(holder.observer)
								holder.lifecycleOwner = activity
								val currentState = (activity as LifecycleOwner).lifecycle.currentState
								// The view is synced to the activity's present lifecycle state
								// before the observer is attached to follow later changes.
								holder.view.update(currentState)
								(activity as LifecycleOwner).lifecycle.addObserver(holder.observer)
							}
							AppLogger.v("Overlay refreshed for %s", activity.javaClass.simpleName)
						}
					}
				}
			}
			else -> {
				AppLogger.v("onActivityDestroyed: %s", activity.javaClass.simpleName)
				val shouldClear = OverlayManager.isShowingOn(activity)
				if (shouldClear) {
					OverlayManager.clear()
					OverlayManager.host = null
					AppLogger.d("Overlay cleared after host destroyed: %s", activity.javaClass.simpleName)
				}
				// Cleared only when it is the destroyed activity; a newer current activity is left
				// in place.
				if (owner.currentActivity?.get() == activity) {
					owner.currentActivity = null
				}
			}
		}
	}
}
