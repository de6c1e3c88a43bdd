/*
 * Reports face-login attempt sync failures to the listener as a FaceLoginAttemptSyncError, keeping
 * an error code only when the throwable is the wrapper type.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.FaceLoginAttemptSyncError
import com.telrofen.welcome_sdk.data.FaceLoginAttemptSyncErrorWrapper
import com.telrofen.welcome_sdk.listeners.SyncFaceLoginAttemptsListener

internal class FaceLoginSyncErrorHandler(
    private val listener: SyncFaceLoginAttemptsListener
) : Function1<Throwable, Unit> {

    override operator fun invoke(throwable: Throwable) {
        onFaceLoginSyncError(throwable)
    }

    private fun onFaceLoginSyncError(throwable: Throwable) {
        // Only the wrapper carries an errorCode; every other throwable goes through the
        // constructor that takes just the cause.
        if (throwable is FaceLoginAttemptSyncErrorWrapper) {
            listener.onError(FaceLoginAttemptSyncError(throwable.cause, throwable.errorCode))
        } else {
            // Pass the throwable's cause, or the throwable itself when it has no cause.
            listener.onError(FaceLoginAttemptSyncError(throwable.cause ?: throwable))
        }
    }
}
