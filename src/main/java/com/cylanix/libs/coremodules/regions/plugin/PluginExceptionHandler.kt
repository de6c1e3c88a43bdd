/*
 * Turns a plugin coroutine failure into an ErrorDTO serialized as JSON. It logs that JSON with the
 * stack trace, then cancels the caller's promise using the JSON as the cancellation message.
 */
package com.cylanix.libs.coremodules.regions.plugin

import android.util.Log
import com.cylanix.unifiedmodules.webviewpluginhelper.ErrorDTO
import com.google.gson.Gson
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.cancel

class PluginExceptionHandler(
    private val promise: CompletableDeferred<String>?,
    private val gson: Gson,
) : CoroutineExceptionHandler {
    /**
     * Keying on the CoroutineExceptionHandler companion lets the coroutine context find this as
     * its exception handler.
     */
    override val key: CoroutineContext.Key<*> = CoroutineExceptionHandler

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val error = ErrorDTO(
            code = ErrorDTO.ErrorCode.UNRECOVERABLE_ERROR,
            message = exception.message ?: "Unknown error in plugin. Check LogCat and CoreEvents for more details.",
        )
        val errorJson = gson.toJson(error)

        Log.e(TAG, errorJson, exception)
        // Without a promise, the error is only logged.
        promise?.let { it.cancel(errorJson) }
    }

    private companion object {
        const val TAG = "PluginExceptionHandler"
    }
}
