/*
 * Builds a suspending collector for SessionState updates. It logs the old and new status, because
 * the log runs before the controller's status is overwritten, and then shows or removes the chat
 * overlay. Ended destroys the overlay. Statuses other than Active, Waiting and Ended only update
 * the stored status.
 */
package app.chat2

import app.chatstatus.ChatOverlayController
import app.ui.OverlayManager
import com.cylanix.libs.salesforcelibrary.internal.smi.ChatSessionStatus
import logging.AppLogger
import messaging.state.SessionState

/**
 * Returns a collector that records each new chat session status and shows or
 * removes the chat overlay to match it.
 */
fun ChatSessionStatusHandler(controller: ChatOverlayController): suspend (SessionState) -> Unit = { sessionState ->
    val status = sessionState.status

    val logger = AppLogger.logger
    logger.i("Session status changed: %s -> %s", controller.status, status)
    controller.status = status

    when (status) {
        ChatSessionStatus.Active, ChatSessionStatus.Waiting -> {
            logger.d("Chat session is now $status, adding overlay")
            // Skipped when currentActivity or its get() result is null.
            controller.currentActivity?.get()?.also { activity ->
                controller.showOverlay(activity)
            }
        }
        ChatSessionStatus.Ended -> {
            logger.d("Chat session has ended, removing overlay")
            OverlayManager.destroy()
        }
        else -> Unit
    }
}
