/*
 * Each collection of the returned Flow starts a new detection, and awaitClose keeps it open until
 * sendChange closes the channel.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.content.Context
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

object RootDetectionUtils {
    @JvmStatic
    fun observeRootStatus(context: Context): Flow<Boolean> = callbackFlow {
        RootStatusCollector.start(context, this)
        awaitClose()
    }
}
