/*
 * Shows a chat status overlay on the app's activities while a messaging session is in progress.
 * start registers a logging started listener plus resume and destroy OverlayLifecycleListeners
 * with ActivityLifecycleDispatcher. It also collects the session state flow on the main
 * dispatcher, handing each status change to a ChatSessionStatusHandler. showOverlay builds the
 * OverlayManager config, installs the overlay and records the activity. stop cancels the
 * collection, removes the listeners and resets OverlayManager, after which start can run again.
 */
package app.chatstatus

import android.app.Activity
import android.app.Application
import androidx.activity.ComponentActivity
import com.cylanix.libs.salesforcelibrary.internal.smi.ChatSessionStatus
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logging.AppLogger
import messaging.state.SessionState
import chat.overlay.OverlayConfig
import salesforce.ChatAction
import app.ui.OverlayManager
import app.chat2.ChatSessionStatusHandler

class ChatOverlayController(
	val messagingSessionStateFlow: StateFlow<SessionState>,
	private val eventStreamProvider: ChatAction,
	private val openChatAction: ChatAction,
	private val endChatAction: ChatAction,
) : ChatSessionHandler {

	/**
	 * Set back to None by stop; nothing else in this class assigns it.
	 */
	var status: ChatSessionStatus = ChatSessionStatus.None
	/**
	 * With a SupervisorJob, a failing or cancelled sessionJob does not cancel the scope, so a
	 * later start can launch into it again.
	 */
	private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

	/**
	 * Also serves as the started flag: start returns early while it is non-null, and only stop
	 * clears it.
	 */
	var application: Application? = null
	var sessionJob: Job? = null
	/**
	 * Held weakly so the controller does not keep a finished activity in memory.
	 */
	override var currentActivity: WeakReference<Activity>? = null

	private val listener: (Activity) -> Unit = { AppLogger.v("onActivityStarted: %s", it.javaClass.simpleName) }
	/**
	 * Kind 0 handles resume events and kind 1 handles destroy events in OverlayLifecycleListener.
	 */
	private val resumeListener = OverlayLifecycleListener(this, 0)
	private val destroyListener = OverlayLifecycleListener(this, 1)

	override fun start(application: Application) {
		if (this.application != null) {
			AppLogger.v("Already started")
			return
		}
		this.application = application
		ActivityLifecycleDispatcher.startedListeners.add(listener)
		ActivityLifecycleDispatcher.resumedListeners.add(resumeListener)
		ActivityLifecycleDispatcher.destroyedListeners.add(destroyListener)

		// Only a change of status reaches the handler. An Active state followed by another Active
		// state with other fields changed is dropped.
		sessionJob = messagingSessionStateFlow
			.distinctUntilChangedBy { it.status }
			.onEach(ChatSessionStatusHandler(this))
			.launchIn(coroutineScope)

		AppLogger.i("Started")
	}

	override fun stop() {
		// Collection is cancelled first, so no status change can act on the overlay while it is
		// being torn down below.
		sessionJob?.cancel(null)
		sessionJob = null

		AppLogger.v("Removing lifecycle listeners")
		ActivityLifecycleDispatcher.startedListeners.remove(listener)
		ActivityLifecycleDispatcher.resumedListeners.remove(resumeListener)
		ActivityLifecycleDispatcher.destroyedListeners.remove(destroyListener)

		AppLogger.d("Destroying overlay")
		OverlayManager.clear()
		OverlayManager.config = null
		OverlayManager.host = null
		OverlayManager.overlayView = null
		OverlayManager.overlayContainer = null

		application = null
		currentActivity = null
		status = ChatSessionStatus.None
		AppLogger.i("Stopped")
	}

	override fun showOverlay(activity: Activity) {
		val eventStream = eventStreamProvider()

		var showed = false
		if (activity !is ComponentActivity) {
			AppLogger.v("Skipping non-ComponentActivity: %s", activity.javaClass.simpleName)
		} else if (activity.javaClass.name.contains("salesforce.android.smi", false)) {
			AppLogger.v("Skipping Salesforce SDK activity")
		} else {
			val sessionStatus = messagingSessionStateFlow.value.status
			// Broader than the resume listener, which only shows for Active or Waiting; here any
			// status except None and Ended qualifies.
			if (sessionStatus != ChatSessionStatus.None && sessionStatus != ChatSessionStatus.Ended) {
				OverlayManager.config = OverlayConfig(
					eventStream,
					messagingSessionStateFlow,
					openChatAction,
					endChatAction
				)
				// If this activity already shows a visible overlay, it is reused. Otherwise any
				// overlay elsewhere is cleared and a fresh one is installed, and showed takes
				// install's result.
				if (OverlayManager.isShowingOn(activity) && OverlayManager.visible) {
					AppLogger.v("Overlay already on %s", activity.javaClass.simpleName)
					showed = true
				} else {
					OverlayManager.clear()
					showed = OverlayManager.install(activity)
				}
			} else {
				AppLogger.v("Skipping overlay for ended/none session")
			}
		}

		// currentActivity only moves to activities that actually ended up with an overlay.
		if (showed) {
			setCurrentActivity(activity)
		}
	}

	override fun setCurrentActivity(activity: Activity) {
		AppLogger.d("setCurrentActivity: %s", activity.javaClass.simpleName)
		currentActivity = WeakReference(activity)
	}
}
