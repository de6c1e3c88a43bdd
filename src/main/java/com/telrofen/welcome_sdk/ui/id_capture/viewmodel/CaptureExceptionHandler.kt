/*
 * Serves as the CoroutineExceptionHandler element of a coroutine context during ID capture. Any
 * uncaught throwable is turned into an IncodeException, logged, and passed to the view model's
 * error handling.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.commons.exceptions.toIncodeException
import logging.AppLogger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CaptureExceptionHandler(
    private val viewModel: IdCaptureViewModel,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable
    ) {
        val e = exception.toIncodeException()
        // The original throwable, not the converted one, is logged, so its own stack trace is kept
        // in the log.
        AppLogger.instance.e(exception, "Error during ID capture upload")
        viewModel.handleError(e)
    }
}
