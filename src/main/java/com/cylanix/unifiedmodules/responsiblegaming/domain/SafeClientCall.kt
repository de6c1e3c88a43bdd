/*
 * Runs the call in a scope that waits for its child coroutines, and logs any Exception,
 * cancellation included, before rethrowing it unchanged.
 */
package com.cylanix.unifiedmodules.responsiblegaming.domain

import android.util.Log
import kotlinx.coroutines.coroutineScope

internal suspend fun safeClientCall(call: suspend () -> Unit) {
    return coroutineScope {
        try {
            call()
        } catch (exception: Exception) {
            Log.e("ResponsibleGamingWrapper", "RG client error", exception)
            throw exception
        }
    }
}
