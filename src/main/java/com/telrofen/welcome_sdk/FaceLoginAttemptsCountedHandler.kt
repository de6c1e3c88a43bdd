/*
 * Turns a Triple of three Ints into a FaceLoginAttemptSyncResult and hands it to the listener's
 * completion callback.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.FaceLoginAttemptSyncResult
import com.telrofen.welcome_sdk.listeners.SyncFaceLoginAttemptsListener

internal class FaceLoginAttemptsCountedHandler(
    private val listener: SyncFaceLoginAttemptsListener
) : Function1<Triple<Int, Int, Int>, Unit> {

    override operator fun invoke(statuses: Triple<Int, Int, Int>) {
        onFaceLoginAttemptsCounted(statuses)
    }

    private fun onFaceLoginAttemptsCounted(statuses: Triple<Int, Int, Int>) {
        // The Triple maps by position to the constructor: first, second, third, so reordering the
        // Triple upstream changes which field each count lands in.
        listener.onFaceLoginAttemptSyncCompleted(
            FaceLoginAttemptSyncResult(
                statuses.first,
                statuses.second,
                statuses.third
            )
        )
    }
}
