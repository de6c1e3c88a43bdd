/*
 * Logs any throwable, null included, through AppLogger without a message.
 */
package com.telrofen.welcome_sdk

import logging.AppLogger

object LogErrorFunction : (Throwable?) -> Unit {
    override fun invoke(t: Throwable?) {
        AppLogger.e(t)
    }


}
