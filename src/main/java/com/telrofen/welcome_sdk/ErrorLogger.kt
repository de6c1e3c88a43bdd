/*
 * Logs every throwable it receives through AppLogger, with no extra message.
 */
package com.telrofen.welcome_sdk

import logging.AppLogger

internal object ErrorLogger : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        AppLogger.logger.e(e)
    }
}
