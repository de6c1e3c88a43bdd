/*
 * Uploads one locally stored document scan as a sync task and records the outcome in the local
 * store. getEntitySource checks at subscription time that the file still exists, sends it, then
 * makes an extra call for address statements and medical documents. Missing files, unsuccessful
 * responses, bad-request errors and connection errors come back as a WrappedResponseDocumentScan
 * value rather than an error, while any other error still fails the Single. onSuccess stores a
 * wrapped result under the document's id and type, and completeSync passes this task to
 * SyncTask.SyncCompletables.buildCompletable.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.documents

import com.telrofen.welcome_sdk.commons.exceptions.MissingFileException
import com.telrofen.welcome_sdk.commons.extensions.isBadRequestError
import com.telrofen.welcome_sdk.commons.utils.NetworkErrorChecker
import com.telrofen.welcome_sdk.data.DocumentType
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.local.delayed_onboarding.repository.DelayedOnboardingRepository
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.SyncTask
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOCRData
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess
import com.telrofen.welcome_sdk.data.remote.beans.WrappedResponseDocumentScan
import io.reactivex.Completable
import io.reactivex.Single
import java.io.File

/**
 * Wraps a single DocumentScanEntity, so one instance handles exactly one document upload.
 */
class DocumentUploader(
    private val repository: IncodeWelcomeRepository,
    private val localStore: DelayedOnboardingRepository,
    private val document: DocumentScanEntity
) : SyncTask {

    // Read once when the task is created
    private val skipped: Boolean = document.isSynced

    /**
     * Returns the isSynced value captured at construction, so later changes to the entity do not
     * change the answer for this instance.
     */
    override fun getIsSkipped(): Boolean {
        return skipped
    }

    //it is needed every time to check if files still exist in device private storage
    override fun getEntitySource(): Single<out WrappedResponseDocumentScan> {
        // Deferring means the path and file checks run on every subscription, not once when the
        // Single is built.
        return Single.defer {
            val documentPath = document.documentPath
            if (documentPath.isNullOrEmpty() || !File(documentPath).exists()) {
                // A null, empty or deleted path gives a value carrying MissingFileException
                // instead of an error, so nothing is sent.
                return@defer Single.just(WrappedResponseDocumentScan(error = MissingFileException()))
            }

            return@defer repository.sendDocumentScan(
                document.documentType,
                File(documentPath),
                document.mimeType,
                null,
                0
            )
                .singleOrError()
                .flatMap { responseSuccess: ResponseSuccess ->
                    if (!responseSuccess.isSuccess) {
                        // An unsuccessful upload response is wrapped with a null second element
                        // and skips the per-type follow-up calls.
                        return@flatMap Single.just(
                            WrappedResponseDocumentScan(
                                documentScanPair = Pair(
                                    responseSuccess,
                                    null
                                )
                            )
                        )
                    }

                    // Chooses the follow-up step by document type; types other than the two
                    // handled here get the upload response paired with null.
                    val entity: Single<out WrappedResponseDocumentScan> = when (document.documentType) {
                        DocumentType.ADDRESS_STATEMENT ->
                            // for this document an additional step is needed
                            // first we need to call the endpoint, once that is successful
                            // call the fetchOCRData endpoint
                            repository
                                .processAddressStatement()
                                .singleOrError()
                                .flatMap {
                                    // The result of processAddressStatement is not used; it only
                                    // has to succeed before the OCR data is fetched and paired
                                    // with the upload response.
                                    fetchOCRData(responseSuccess).map { ocrData ->
                                        WrappedResponseDocumentScan(
                                            documentScanPair = Pair(
                                                responseSuccess,
                                                ocrData
                                            )
                                        )
                                    }
                                }

                        // The processMedicalDoc result becomes the second element of the pair.
                        DocumentType.MEDICAL_DOC ->
                            // for this document an additional step is needed
                            // first we need to call the endpoint, once that is successful
                            // call the processMedicalDoc endpoint
                            repository
                                .processMedicalDoc()
                                .singleOrError()
                                .map { medicalDoc ->
                                    WrappedResponseDocumentScan(
                                        documentScanPair = Pair(
                                            responseSuccess,
                                            medicalDoc
                                        )
                                    )
                                }
                        else -> Single.just(
                            WrappedResponseDocumentScan(
                                documentScanPair = Pair(
                                    responseSuccess,
                                    null
                                )
                            )
                        )
                    }

                    // Because onErrorResumeNext sits after this flatMap, failures from the
                    // follow-up calls are classified the same way as upload failures.
                    return@flatMap entity
                }
                .onErrorResumeNext { error ->
                    if (!error.isBadRequestError()
                        && !NetworkErrorChecker.isConnectionError(NetworkErrorChecker.unwrapCause(error))
                    ) {
                        // Errors that are neither bad-request nor connection errors (after
                        // unwrapping the cause) are passed on and fail the Single.
                        return@onErrorResumeNext Single.error(error)
                    }

                    // Bad-request and connection errors are carried inside the result, so
                    // subscribers receive a value instead of an error.
                    return@onErrorResumeNext Single.just(WrappedResponseDocumentScan(error = error))
                }
        }
    }


    // Fetches the OCR data once the address statement has been processed
    private fun fetchOCRData(responseSuccess: ResponseSuccess): Single<ResponseOCRData> {
        // Requests OCR data using the repository's current token and expects exactly one emission.
        return repository.fetchOCRData(repository.getToken()).singleOrError()
    }

    /**
     * Deferring delays the local-store update until the Completable is subscribed.
     */
    override fun onSuccess(entity: WrappedResponseDocumentScan): Completable {
        return Completable.defer {
            with(localStore) {
                // The entity is stored together with the document's id and type.
                updateDocumentScanResult(
                    document.id,
                    document.documentType,
                    entity
                )
            }
        }
    }

    override fun completeSync(): Completable {
        // The completion logic is left to SyncTask.SyncCompletables, called with this task.
        return SyncTask.SyncCompletables.buildCompletable(this)
    }

}
