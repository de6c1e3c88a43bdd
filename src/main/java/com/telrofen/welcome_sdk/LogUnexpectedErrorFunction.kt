/*
 * Logs any throwable, null included, with a fixed unexpected-error message.
 */
package com.telrofen.welcome_sdk

import logging.AppLogger

object LogUnexpectedErrorFunction : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        AppLogger.e(e, "Unexpected error occurred.")
    }

}
