/*
 * Runs one face-match sync step for a stored entity. If the entity is already synced, the task
 * reports itself as skipped. Otherwise getSource calls processFace on the remote repository with
 * the entity's match type and wraps the outcome. onResult then saves that wrapped result through
 * the DAO under the entity's id. completeSync passes this task to
 * SyncTask.SyncCompletables.buildCompletable.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.facematch

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Single
import com.telrofen.welcome_sdk.commons.extensions.isBadRequestError
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.SyncTask
import com.telrofen.welcome_sdk.data.local.onboarding.repository.DelayedOnboardingRepository
import com.telrofen.welcome_sdk.data.remote.beans.WrappedResponseProcessFace

/**
 * Stores results retrieved from face match API to local storage.
 */
class DelayedOnboardingRepositoryImpl(
    private val repository: IncodeWelcomeRepository,
    private val dao: DelayedOnboardingRepository,
    private val faceMatchSource: FaceMatchEntity
) : SyncTask<WrappedResponseProcessFace> {

	/**
	 * Read once at construction from the entity; isSkipped returns this value.
	 */
	private val synced: Boolean = faceMatchSource.isSynced

	/**
	 * Single.defer holds back the remote call until subscription, and each new subscription calls
	 * processFace again.
	 */
	override fun getSource(): Single<out WrappedResponseProcessFace> = Single.defer {
        processFace()
    }

    override fun onResult(result: WrappedResponseProcessFace): Completable = saveFaceCompletable(result)

    override fun completeSync(): Completable = SyncTask.SyncCompletables.buildCompletable(this)

    override fun isSkipped(): Boolean = synced

    /**
     * Completable.defer means the DAO save does not start until the returned Completable is
     * subscribed.
     */
    private fun saveFaceCompletable(response: WrappedResponseProcessFace): Completable = Completable.defer {
        saveFaceMatch(response)
    }

    /**
     * Get updated face match result from the repository's processFace call.
     */
    private fun processFace(): Single<WrappedResponseProcessFace> =
        repository.processFace(this.faceMatchSource.matchType, false)
            .map<WrappedResponseProcessFace> { faceMatch ->
                return@map WrappedResponseProcessFace(
                    response = faceMatch
                )
            }
            .onErrorResumeNext { throwable ->
                if (throwable.isBadRequestError()) {
                    // A bad-request error becomes a successful result that carries the error, so
                    // onResult saves it like a normal response.
                    return@onErrorResumeNext Single.just(WrappedResponseProcessFace(error = throwable))
                } else {
                    // Any other error fails the Single, and no result reaches onResult.
                    return@onErrorResumeNext Single.error(throwable)
                }
            }

    /**
     * Save completed [FaceMatch] to local storage for future retrieval.
     */
    private fun saveFaceMatch(response: WrappedResponseProcessFace): CompletableSource
            = dao.saveVerificationResult(response, faceMatchSource.id)
}
