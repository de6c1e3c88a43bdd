package com.cylanix.libs.appstoreaccountabilityact.presentation

import kotlin.system.exitProcess

/**
 * Exits the application so the user cannot interact further.
 */
internal class AgeBlockingExitAction(private val activity: AgeBlockingActivity) : () -> Unit {
    override fun invoke() {
        // Removes the task from recents before the process is killed.
        activity.finishAndRemoveTask()
        exitProcess(0)
    }
}
