/*
 * Logs a failed workflow fetch and forwards the throwable to the workflow listener's error
 * callback when a listener is set.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.listeners.FetchWorkflowListener
import logging.AppLogger

internal class WorkflowsErrorHandler(private val workflowListener: FetchWorkflowListener?) :
    Function1<Throwable, Unit> {
    override operator fun invoke(e: Throwable) {
        AppLogger.logger.e(e, "Couldn't fetch workflows")
        workflowListener?.onError(e)
    }
}
