/*
 * Uploads the ID images stored for one delayed onboarding entity and saves the server responses
 * locally as a sync task. getSource decides which sides to upload from idType and captureType and
 * returns a (front, back) pair, with null for any side not uploaded. onResult then saves each
 * non-null response under the FRONT or BACK step, keyed by entityId. All uploads and saves are
 * deferred, so nothing runs until subscription.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.idscan

import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.commons.exceptions.MissingFileException
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.SyncTask
import com.telrofen.welcome_sdk.data.local.onboarding.DelayedOnboardingRepository
import com.telrofen.welcome_sdk.data.remote.beans.BackIdScanRequest
import com.telrofen.welcome_sdk.data.remote.beans.BackIdScanResponse
import com.telrofen.welcome_sdk.data.remote.errors.BackIdScanException
import com.telrofen.welcome_sdk.modules.IdScan
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.internal.operators.completable.f_2
import java.io.File

class DelayedIdScanImpl(
    private val repository: IncodeWelcomeRepository,
    private val localStore: DelayedOnboardingRepository,
    private val params: IdScanEntity
) : SyncTask<Pair<BackIdScanResponse?, BackIdScanResponse?>> {

    /**
     * This is read once, from params.isSynced at construction, and isSkipped returns it unchanged.
     */
    private val backSideRequired = params.isSynced

    private fun uploadIfExists(
        path: String?,
        scan: (IncodeWelcomeRepository, BackIdScanRequest) -> Single<BackIdScanResponse>
    ): Single<BackIdScanResponse> {
        // A null path, or a file that no longer exists, fails the Single before any network call,
        // so a missing image ends the whole chain.
        if (path == null || !File(path).exists()) {
            return Single.error(MissingFileException())
        }

        // Both sides use the same category, so a second ID sends SECOND for front and back alike.
        val category = if (params.isSecondId) IdCategory.SECOND else IdCategory.FIRST

        // The lambda picks the repository endpoint, which lets the front and back uploads share
        // the file check and request building.
        return scan(
            repository,
            BackIdScanRequest(
                File(path),
                category,
                params.scanMode,
                0,
                null
            )
        )
    }

    private fun uploadFront(): Single<BackIdScanResponse> = Single.defer {
        uploadIfExists(params.frontIdImagePath) { repo, req ->
            repo.sendFrontIdScan(req).firstOrError()
                .onErrorResumeNext { throwable: Throwable ->
                    if (throwable is BackIdScanException) {
                        // For the front only, a BackIdScanException becomes a successful response
                        // that wraps the exception and idType, so it is still saved; other errors
                        // fail.
                        Single.just(
                            BackIdScanResponse(throwable, params.idType)
                        )
                    } else {
                        Single.error(throwable)
                    }
                }
        }
    }

    /**
     * Back upload errors of any type propagate unchanged.
     */
    private fun uploadBack(): Single<BackIdScanResponse> = Single.defer {
        uploadIfExists(params.backIdImagePath) { repo, req ->
            repo.sendBackIdScan(req).firstOrError()
        }
    }

    private fun scanForSide(): Single<Pair<BackIdScanResponse?, BackIdScanResponse?>> =
        when {
            // This is checked before captureType, so a PASSPORT whose captureType is "BACK" still
            // uploads only the front.
            params.idType == "PASSPORT" -> uploadFront().map { it to null }
            params.captureType == "FRONT" -> uploadFront().map { it to null }
            params.captureType == "BACK" -> uploadBack().map { null to it }
            // Front first, then the back side only when a back image was stored
            else -> uploadFront().flatMap { front ->
                if (params.backIdImagePath.isNullOrEmpty()) {
                    // The explicit type arguments keep the pair typed as nullable on both sides,
                    // matching the other branches.
                    Single.just<Pair<BackIdScanResponse?, BackIdScanResponse?>>(front to null)
                } else {
                    // The back upload starts only after the front succeeds, and a back failure
                    // fails the whole pair, dropping the front response.
                    uploadBack().map { front to it }
                }
            }
        }

    override fun getSource(): Single<Pair<BackIdScanResponse?, BackIdScanResponse?>> {
        return Single.defer { scanForSide() }
    }

    override fun onResult(result: Pair<BackIdScanResponse?, BackIdScanResponse?>): Completable {
        return Completable.defer {
            Completable.g(
                saveScanResult(result.first, IdScan.ScanStep.FRONT),
                saveScanResult(result.second, IdScan.ScanStep.BACK)
            )
        }
    }

    private fun saveScanResult(
        response: BackIdScanResponse?,
        scanStep: IdScan.ScanStep
    ): Completable {
        // A null side skips saving and yields f_2.a instead.
        return response?.let { localStore.saveScanResult(it, params.entityId, scanStep) } ?: f_2.a
    }

    override fun isSkipped(): Boolean = backSideRequired

    override fun completeSync(): Completable = SyncTask.SyncCompletables.buildCompletable(this)

}
