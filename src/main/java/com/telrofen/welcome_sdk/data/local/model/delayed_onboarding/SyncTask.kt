package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

import io.reactivex.Completable
import io.reactivex.Single

/**
 * A sync task creates its source when needed,
 * processes the [io.reactivex.Single] result and completes the sync.
 */
internal interface SyncTask<SyncResult> {

    /**
     * Creates the source whose result is passed to [onResult].
     */
    fun getSource(): Single<out SyncResult>

    /**
     * Processes the result emitted by the source.
     */
    fun onResult(result: SyncResult): Completable

    /**
     * Signals that the sync has completed.
     */
    fun completeSync(): Completable

    /**
     * Whether the task completes right away without running its source.
     */
    fun isSkipped(): Boolean

    object SyncCompletables {

        /**
         * A skipped task completes without subscribing to its source, so onResult never runs.
         * completeSync is not called here in either branch.
         */
        fun <T> buildCompletable(syncTask: SyncTask<T>): Completable =
            if (syncTask.isSkipped()) {
                Completable.complete()
            } else {
                // The source is created only on subscription, and an error from it or from
                // onResult fails the Completable.
                syncTask.getSource().flatMapCompletable { result ->
                    syncTask.onResult(result)
                }
            }
    }
}
