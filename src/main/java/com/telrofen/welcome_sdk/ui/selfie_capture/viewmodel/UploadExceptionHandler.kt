package com.telrofen.welcome_sdk.ui.selfie_capture.viewmodel

import com.telrofen.welcome_sdk.commons.exceptions.toIncodeException
import logging.AppLogger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Handles exceptions during the selfie upload process.
 */
internal class UploadExceptionHandler(
    private val viewModel: SelfieCaptureViewModel
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    /**
     * Logs the exception and passes it to the view model as an IncodeException.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Runs only for uncaught failures in this coroutine context. The raw exception is logged
        // for its stack trace, while the view model receives the mapped form.
        val mappedException = exception.toIncodeException()
        AppLogger.logger.e(exception, "Error during selfie upload")
        viewModel.handleError(mappedException)
    }
}
