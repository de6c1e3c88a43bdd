/*
 * Syncs one stored process entity through a deferred ID-processing call: getSource fetches the
 * result, onResult saves it locally under the entity's id, and completeSync hands the task to
 * SyncTask's shared completable builder.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.process

import io.reactivex.Completable
import io.reactivex.Single
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.SyncTask
import com.telrofen.welcome_sdk.data.local.repository.delayed.process.AnalyticsContextProvider
import com.telrofen.welcome_sdk.results.IdProcessResult

class ProcessIdOnboardingStep(
    private val repository: IncodeWelcomeRepository,
    private val localDataSource: AnalyticsContextProvider,
    private val entity: ProcessIdEntity
) : SyncTask<IdProcessResult> {
    // Already-synced entities need no further work.
    override fun isSkipped(): Boolean = entity.isSynced

    /**
     * Deferral means the repository call starts only on subscription, not when the source is
     * built.
     */
    override fun getSource(): Single<out IdProcessResult> = Single.defer { observeProcessId() }

    override fun onResult(result: IdProcessResult): Completable =
        Completable.defer { localDataSource.saveIdProcessResult(result, entity._id) }

    override fun completeSync(): Completable = SyncTask.SyncCompletables.buildCompletable(this)

    /**
     * Only the first emission is kept; bad-request and handled-status errors become an ERROR
     * result, while other errors still fail the Single.
     */
    private fun observeProcessId(): Single<IdProcessResult> =
        repository.processId(false)
            .map(ProcessIdResultUnwrapper::unwrapResult)
            .firstOrError()
            .onErrorResumeNext(ProcessIdErrorMapper::mapError)
}
