package com.cylanix.unifiedmodules.webviewpluginhelper

import com.google.gson.Gson
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import logging.Logger
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.cancel

/**
 * Generic CoroutineExceptionHandler for catching any exceptions that occur in the plugin.
 *
 * @constructor Creates a PluginExceptionHandler
 * @property errorSink An optional target that is notified with the serialized error.
 * @property gson A Gson instance for serializing the exception details
 * @property logger Logs the serialized error together with the exception.
 */
class PluginExceptionHandler(
    private val errorSink: CompletableDeferred<Any?>?,
    private val gson: Gson,
    private val logger: Logger,
) : CoroutineExceptionHandler {

    /**
     * Registers under CoroutineExceptionHandler.Key so a coroutine context containing this finds
     * it as its handler.
     */
    override val key = CoroutineExceptionHandler.Key

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // An exception without a message still yields a non-null message, so the DTO is always
        // complete.
        val errorMessage = exception.message
            ?: "Unknown error in plugin. Check LogCat and CoreEvents for more details."
        val errorDto = ErrorDTO(
            code = ErrorDTO.ErrorCode.UNRECOVERABLE_ERROR,
            message = errorMessage,
        )
        // The same JSON is logged and forwarded.
        val json = gson.toJson(errorDto)
        logger.e("PluginExceptionHandler", json, exception)
        // With no errorSink the failure is only logged.
        if (errorSink != null) {
            errorSink.cancel(json)
        }
    }
}
