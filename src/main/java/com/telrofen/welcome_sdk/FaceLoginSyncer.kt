/*
 * Uploads stored face-login attempts as liveness stats, records each outcome back in the
 * repository and reports the totals. syncFaceLoginAttempts loads attempts that are pending or
 * failed temporarily and sends them one at a time in list order. After each upload it stores the
 * new status, then reports percentage progress on the main thread. When all are done, it re-reads
 * the same ids and counts the outcomes. If the stream fails, the error is wrapped together with
 * how many of those attempts are still not successful.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.commons.exceptions.IncodeGenericError
import com.telrofen.welcome_sdk.commons.extensions.isNoConnectivityException
import com.telrofen.welcome_sdk.commons.extensions.isSocketOrDnsError
import com.telrofen.welcome_sdk.commons.utils.NetworkErrorChecker
import com.telrofen.welcome_sdk.data.FaceLoginAttemptSyncErrorWrapper
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.local.AttemptStatus
import com.telrofen.welcome_sdk.data.local.AttemptStatus.PENDING
import com.telrofen.welcome_sdk.data.local.AttemptStatus.PERMANENT_ERROR
import com.telrofen.welcome_sdk.data.local.AttemptStatus.SUCCESS
import com.telrofen.welcome_sdk.data.local.AttemptStatus.TEMPORARY_ERROR
import com.telrofen.welcome_sdk.data.local.AttemptSyncStatus
import com.telrofen.welcome_sdk.data.local.FaceLoginAttempt
import com.telrofen.welcome_sdk.data.remote.LivenessStatRequest
import com.telrofen.welcome_sdk.data.remote.RemoteConfigSource
import com.telrofen.welcome_sdk.listeners.SyncFaceLoginAttemptsListener
import com.telrofen.welcome_sdk.results.ResultCode
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

internal class FaceLoginSyncer(private val repository: IncodeWelcomeRepository) {

    /**
     * Only PENDING and TEMPORARY_ERROR attempts are picked up, so SUCCESS and PERMANENT_ERROR
     * attempts are never sent again.
     */
    private fun pendingAttempts() =
        repository.getFaceLoginAttemptsByStatus(listOf(PENDING, TEMPORARY_ERROR))

    /**
     * Restricted to the given ids, so callers get counts only for the attempts this run started
     * with, not for every attempt in the repository.
     */
    private fun attemptsFromSession(status: List<AttemptStatus>, ids: List<Long>) =
        repository.getFaceLoginAttemptsByStatusFromCurrentSyncSession(
            status,
            ids
        )

    /**
     * The triple is (succeeded, still retryable, permanently failed). Single.defer makes the
     * repository query run again on each subscription rather than once when this method is called.
     */
    fun syncFaceLoginAttempts(listener: SyncFaceLoginAttemptsListener):
            Single<Triple<Int, Int, Int>> = Single.defer {
        pendingAttempts()
            .flatMap { attemptsList ->
                val attemptsCount = attemptsList.size
                // The ids are captured before any status changes, so the final count and the error
                // count can re-read exactly these attempts.
                val attemptIds = attemptsList.map { it.id }
                // Pairing with range(1, n) numbers the attempts 1..n for progress, and
                // concatMapCompletable keeps the uploads strictly sequential. An empty list emits
                // nothing, so no progress is reported and the stream goes straight to the count.
                // Upload failures are already turned into results, so errors that reach
                // onErrorResumeNext come from the repository calls.
                return@flatMap Flowable.fromIterable(attemptsList)
                    .doOnSubscribe { Timber.d("Local face attempts sync started.") }
                    .zipWith(
                        Flowable.range(1, attemptsCount),
                        BiFunction<FaceLoginAttempt, Int, Pair<FaceLoginAttempt, Int>> { t1, t2 -> t1 to t2 }
                    )
                    .concatMapCompletable { (attempt, progress) ->
                        insertLivenessStat(attempt)
                            .flatMapCompletable { result ->
                                updateAttemptStatus(result, attempt)
                            }
                            // Progress is reported on the main thread, the sync then continues on the IO scheduler.
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnComplete {
                                // Progress is reported only after the status update completes.
                                // With 3 attempts, this gives 33, 66 and then 100, since integer
                                // division rounds down and the last item always reaches 100.
                                listener.onSyncProgressUpdate((progress * 100) / attemptsCount)
                            }
                            .observeOn(Schedulers.io())
                    }
                    .andThen(syncAttempts(attemptIds))
                    .doFinally { Timber.d("Local face attempts sync finished.") }
                    .onErrorResumeNext { error: Throwable ->
                        attemptsFromSession(
                            listOf(
                                PENDING,
                                PERMANENT_ERROR,
                                TEMPORARY_ERROR
                            ),
                            attemptIds
                        )
                            .flatMap { attemptsLeftList ->
                                Single.error<Triple<Int, Int, Int>>(
                                    FaceLoginAttemptSyncErrorWrapper(
                                        cause = error,
                                        unsynchronizedAttemptsCount = attemptsLeftList.size
                                    )
                                )
                            }
                    }
            }
    }

    private fun syncAttempts(ids: List<Long>): Single<Triple<Int, Int, Int>> =
        attemptsFromSession(
            listOf(
                SUCCESS,
                PENDING,
                PERMANENT_ERROR,
                TEMPORARY_ERROR
            ),
            ids
        )
            .map { syncedAttemptList ->
                val successAttemptsCount =
                    syncedAttemptList.count { it.attemptStatus == SUCCESS }
                // PENDING and TEMPORARY_ERROR are counted together because pendingAttempts selects
                // both again on the next run.
                val failedAttemptsCount =
                    syncedAttemptList.count { it.attemptStatus == PENDING } +
                            syncedAttemptList.count { it.attemptStatus == TEMPORARY_ERROR }
                // These attempts are excluded from all later runs.
                val permanentlyFailedAttemptsCount =
                    syncedAttemptList.count { it.attemptStatus == PERMANENT_ERROR }
                Triple(
                    successAttemptsCount,
                    failedAttemptsCount,
                    permanentlyFailedAttemptsCount
                )
            }

    /**
     * Any one of the three network checks is enough to treat the failure as temporary.
     */
    private fun isRetryableError(exception: Throwable): Boolean {
        return exception.isNoConnectivityException() ||
                NetworkErrorChecker.isRecoverable(NetworkErrorChecker.classify(exception)) ||
                exception.isSocketOrDnsError()
    }

    private fun updateAttemptStatus(
        result: WrappedLivenessStatResult,
        attempt: FaceLoginAttempt
    ) = when {
        // Success is checked first, so a SUCCESS result always wins over the other branches. Its
        // error, which insertLivenessStat sets to null, gives a null message.
        result.resultCode == ResultCode.SUCCESS -> attempt.copy(
            attemptStatus = SUCCESS,
            syncStatus = AttemptSyncStatus.SUCCESS,
            errorMessage = result.error?.toString()
        )

        // Retryable failures become TEMPORARY_ERROR, so the next run sends them again.
        result.error?.let { isRetryableError(it) } == true ->
            attempt.copy(
                attemptStatus = TEMPORARY_ERROR,
                syncStatus = AttemptSyncStatus.ERROR,
                errorMessage = result.error.toString()
            )

        // Failures that are not retryable become PERMANENT_ERROR and keep the error text for
        // inspection.
        result.error != null && !isRetryableError(result.error) -> attempt.copy(
            attemptStatus = PERMANENT_ERROR,
            syncStatus = AttemptSyncStatus.ERROR,
            errorMessage = result.error.toString()
        )

        else -> attempt.copy(
            attemptStatus = PENDING,
            syncStatus = AttemptSyncStatus.ERROR,
            errorMessage = null
        )
    }
        .let(repository::updateFaceLoginAttempt)

    /**
     * Each stored field of the attempt is copied into the request. faceAuthMode is sent as its
     * enum name in lower case.
     */
    private fun insertLivenessStat(
        attempt: FaceLoginAttempt
    ) = repository.insertLivenessStat(
        LivenessStatRequest(
            attempt.apiToken,
            attempt.scores,
            RemoteConfigSource(
                attempt.remoteConfigSourceId,
                attempt.remoteConfigSourceVersion
            ),
            attempt.livenessScore,
            attempt.recognitionScore,
            attempt.faceQualityScore,
            attempt.thresholdPercentage,
            attempt.sessionDurationSeconds,
            attempt.processingDurationSeconds,
            attempt.extractionId,
            attempt.rejectionReason,
            attempt.faceAuthMode.name.lowercase()
        )
    )
        .flatMap {
            // A response that is not a success becomes an ERROR result with a generic error, which
            // then goes through the same retryable check as thrown errors.
            if (it.isSuccess()) {
                Single.just(WrappedLivenessStatResult(ResultCode.SUCCESS, null))
            } else Single.just(
                WrappedLivenessStatResult(
                    ResultCode.ERROR,
                    IncodeGenericError("Exception occurred while sending liveness stat.")
                )
            )
        }.onErrorResumeNext { error: Throwable ->
            Single.just(WrappedLivenessStatResult(ResultCode.ERROR, error))
        }

    /**
     * Carries the upload outcome to updateAttemptStatus. The error is null on success and holds
     * the cause otherwise, so a failed upload changes one attempt's status instead of ending the
     * whole run.
     */
    data class WrappedLivenessStatResult(
        val resultCode: ResultCode,
        val error: Throwable?
    )
}
