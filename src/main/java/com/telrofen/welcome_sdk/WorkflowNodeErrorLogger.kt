/*
 * Logs errors from processing a workflow node under a fixed message, without rethrowing.
 */
package com.telrofen.welcome_sdk

import logging.AppLogger

internal object WorkflowNodeErrorLogger : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        AppLogger.logger.e(e, "An error occurred while processing workflow node.")
    }
}
