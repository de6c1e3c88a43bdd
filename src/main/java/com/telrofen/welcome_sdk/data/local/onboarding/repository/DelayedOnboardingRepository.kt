/*
 * Reads and writes delayed-onboarding state through the DAOs of one DelayedOnboardingDatabase.
 * Multi-step writes are delegated to helper function classes: streamFaceMatchResults zips three
 * lookups through TripleFactory into RecordMapper, and saveFaceMatchResult passes its insert
 * result to IdLookupFunction, which saves through RecordSaveFunction. The helpers reach the DAOs
 * through the internal database field.
 */
package com.telrofen.welcome_sdk.data.local.onboarding.repository

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.facematch.OnboardingConfig
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.facematch.FaceMatchEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.OnboardingKey
import com.telrofen.welcome_sdk.data.remote.beans.WrappedResponseProcessFace
import io.reactivex.Single
import io.reactivex.Completable
import io.reactivex.Maybe

internal class DelayedOnboardingRepository(internal val database: DelayedOnboardingDatabase) {

    fun findOnboardingState(onboardingId: Long): Maybe<FaceMatchEntity> =
        database.onboardingDao().findById(onboardingId)

    // Inserts a new state entry and links it with the face match module of the flow.
    fun streamFaceMatchResults(onboardingId: Long, errorOnDevice: Int): Completable {
        val onboarding = database.onboardingDao().findOnboarding(
            FaceMatchEntity(id = 0L, isCompleted = false, isProcessed = false)
        )
        // toSingle turns a missing FACE_MATCH module row into a NoSuchElementException, which
        // fails the zip below.
        val faceMatch = findModuleName(OnboardingKey.FACE_MATCH.id)
        val flowEntity = database.faceMatchDao().findById(onboardingId)
        // The Triple holds the id from findOnboarding, the module name and the faceMatchDao
        // result, in that order; any failing source fails the whole Completable.
        return Single.zip(onboarding, faceMatch, flowEntity, TripleFactory)
            .flatMapCompletable(RecordMapper(errorOnDevice, this))
    }

    fun findFaceMatchState(onboardingId: Long): Completable =
        database.faceMatchDao().findById(onboardingId)
            .flatMapMaybe { flowId ->
                database.flowModulesDao().findStateId(flowId, OnboardingKey.FACE_MATCH.id)
            }
            .flatMap { stateId ->
                database.onboardingDao().findById(stateId)
            }
            .flatMapCompletable { entity ->
                entity.markUpdated()
                // markUpdated changes the entity in place, so it must run before save; if any
                // lookup above is empty, the chain completes without saving.
                database.onboardingDao().save(entity)
            }

    internal fun saveFlowModuleEntity(flowModulesEntity: FlowModulesEntity): Completable =
        database.flowModulesDao().save(flowModulesEntity)

    fun saveFaceMatchResult(
        processFaceResponse: WrappedResponseProcessFace,
        requestId: Long,
    ): Completable {
        val entity: OnboardingConfig
        processFaceResponse.response.also { result ->
            when (result) {
                // Without a response, only requestId, "ERROR" and the error message (or an empty
                // string) are set; with one, a score of 0.59 gives false and "ERROR", while 0.6
                // gives true and "SUCCESS".
                null -> entity = OnboardingConfig(
                    0L,
                    requestId,
                    resultCode = "ERROR",
                    errorMessage = processFaceResponse.error?.message ?: ""
                )

                // A score of at least 0.6 counts as a match.
                else -> entity = OnboardingConfig(
                    0L,
                    requestId,
                    result.score,
                    result.score >= 0.6f,
                    result.hasFaceDetected,
                    result.isWearingGlasses,
                    result.isEmulator,
                    if (result.score >= 0.6f) "SUCCESS" else "ERROR",
                    ""
                )
            }
        }
        // requestId becomes IdLookupFunction's timestamp; if no state row has that id, nothing is
        // saved.
        return database.faceMatchResultDao().insert(entity)
            .flatMapCompletable(IdLookupFunction(this, requestId))
    }

    private fun findModuleName(moduleKey: String): Single<String> =
        database.moduleDao().findByKey(moduleKey).toSingle()
}
