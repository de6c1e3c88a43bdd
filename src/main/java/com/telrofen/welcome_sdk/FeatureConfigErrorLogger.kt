/*
 * Logs a fixed feature-config failure message; the nullable throwable is never logged.
 */
package com.telrofen.welcome_sdk

import logging.AppLogger

internal object FeatureConfigErrorLogger : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        AppLogger.logger.e("Error while setting feature config.")
    }
}
