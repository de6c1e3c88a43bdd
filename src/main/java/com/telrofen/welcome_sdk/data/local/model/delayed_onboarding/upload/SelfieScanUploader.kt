/*
 * Uploads one stored selfie as a sync task. getSource checks the image file, encodes it to Base64,
 * sends it through repository.addFace and takes the first ConsentResult emitted. A missing file
 * and some upload errors come back as a ConsentResult instead of an error, and onResult then
 * stores that result through localStore.submitResult under the entity id. A task whose entity is
 * already synced reports itself as skipped.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.upload

import com.telrofen.welcome_sdk.commons.exceptions.MissingFileException
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.SyncTask
import com.telrofen.welcome_sdk.data.local.onboarding.repository2.OnboardingRepository
import com.telrofen.welcome_sdk.data.remote.beans.ConsentResult
import io.reactivex.Completable
import io.reactivex.Single
import java.io.File

internal class SelfieScanUploader(
    private val repository: IncodeWelcomeRepository,
    private val localStore: OnboardingRepository,
    private val entity: SelfieScanEntity
) : SyncTask<ConsentResult> {

    private val uploaded = entity.isSynced

    /**
     * defer puts off the file check and the encoding until subscription, so building the task does
     * no disk work.
     */
    override fun getSource(): Single<ConsentResult> = Single.defer { createUploadChain() }

    override fun onResult(result: ConsentResult): Completable =
        buildUploadCompletable(result)

    override fun completeSync(): Completable = SyncTask.SyncCompletables.buildCompletable(this)

    override fun isSkipped(): Boolean = uploaded


    private fun createUploadChain(): Single<ConsentResult> {
        // A missing image is reported as a result instead of failing the chain
        if (entity.imagePath.isNullOrEmpty() || !File(entity.imagePath).exists()) {
            return Single.just(ConsentResult(MissingFileException()))
        }

        // The first onErrorResumeNext turns encoding failures into a MissingFileException, and the
        // second mapper then returns that exception as a ConsentResult.
        return Single.fromCallable { entity.encodeBase64() }
            .onErrorResumeNext(MissingFileErrorMapper)
            .flatMap(entity.createFaceAddLambda())
            .onErrorResumeNext(UploadErrorMapper)
    }

    private fun buildUploadCompletable(result: ConsentResult): Completable {
        return Completable.defer {
            localStore.submitResult(result, entity.id)
        }
    }

    private fun SelfieScanEntity.encodeBase64() =
        BitmapUtils.getBase64FromBitmap(BitmapUtils.getBitmapFromFile(File(imagePath)))

    /**
     * firstOrError takes the first result addFace emits and fails if it emits none.
     */
    private fun SelfieScanEntity.createFaceAddLambda(): (String) -> Single<ConsentResult> {
        return { encodedImage ->
            repository.addFace(
                null,
                encodedImage,
                faceCoordinates,
                captureType,
                null
            ).firstOrError()
        }
    }
}
