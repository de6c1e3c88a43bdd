/*
 * Works through delayed onboardings saved on the device. It reads stored sessions to report upload
 * progress, rebuilds a session configuration for the remote setup call, turns each stored flow
 * module into its matching uploader, and marks an onboarding complete locally once the remote
 * finish call succeeds. The local and remote repositories are taken from the welcome object once,
 * at construction, and every method shares them. Module records are looked up by the module's id
 * in a repository for their type, and a missing record gives an empty Maybe rather than an error.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.commons.components.SdkComponents
import com.telrofen.welcome_sdk.data.IntegrationType
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.ModuleType
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.ModuleUploader
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.OnboardingSetupResult
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.SessionConfigEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.consent.CombinedConsentUploader
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.documents.DocumentUploader
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.facematch.FaceMatchEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.facematch.FaceMatchUploader
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.process.IdScanUploader
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.process.ProcessIdEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.process.ProcessIdUploader
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.upload.SelfieScanEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.upload.SelfieScanUploader
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.session.SessionInfo
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.session.SessionPayload
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import logging.AppLogger

internal class OnboardingFlowController(
    private val welcome: IncodeWelcome,
    private val session: Session,
) {

    private val commonsComponent = welcome.delayedOnboardingRepositoryComponent
    private val localRepository = commonsComponent.delayedOnboardingRepository()
    private val incodeRepository = welcome.incodeWelcomeRepositoryComponent.incodeRepository

    fun getSessions(): Single<List<DelayedOnboardingEntity>> = localRepository.allSessions

    /**
     * Only the size of the list is used. The result pairs that size with the count of all stored
     * sessions, read when the Single is subscribed, so 2 pending out of 5 stored gives (2, 5).
     */
    fun getUploadProgress(onboardings: List<DelayedOnboardingEntity>): Single<Pair<Int, Int>> {
        return Single.fromCallable { onboardings }
            .flatMap { pending -> countProgress(pending.size) }
    }

    private fun countProgress(count: Int): Single<Pair<Int, Int>> {
        // The stored sessions are queried again on every call, so the total reflects the
        // repository at subscription time.
        return getSessions().map { sessions -> count to sessions.size }
    }

    private fun findOnboarding(id: Long): Maybe<DelayedOnboardingEntity> {
        return localRepository.findOnboardingById(id)
    }

    private fun findMatchingOnboarding(onboarding: DelayedOnboardingEntity): Maybe<DelayedOnboardingEntity> {
        // Matches on the pair of interview id and configuration id, not on the local row id used
        // by findOnboarding.
        return localRepository.findOnboarding(onboarding.interviewId, onboarding.configurationId)
    }

    private fun startOnboardingSession(
        sessionData: Pair<SessionInfo, SessionPayload>,
    ): Single<OnboardingSetupResult> {
        // Nothing in this block calls the emitter itself. The Single emits or fails only through
        // the SessionCreationListener that is handed the emitter, along with the config and the
        // original session data.
        return Single.create { emitter ->
            AppLogger.d("Setting up onboarding session")
            val config = sessionData.second.config
            welcome.internalSetupOnboardingSession(
                buildSessionConfig(config),
                IntegrationType.ONBOARDING,
                SessionCreationListener(this, config, emitter, sessionData),
            )
        }
    }

    /**
     * Copies seven fields one to one from the stored entity, so the rebuilt session uses the same
     * interview and configuration ids as the stored one.
     */
    private fun buildSessionConfig(onboardingInfo: SessionConfigEntity): SessionConfig {
        val builder = SessionConfig.Builder()
        builder.setInterviewId(onboardingInfo.interviewId)
        builder.setConfigurationId(onboardingInfo.configurationId)
        builder.setValidationModuleList(onboardingInfo.validationModuleList)
        builder.setQueueName(onboardingInfo.queueName)
        builder.setExternalId(onboardingInfo.externalId)
        builder.setExternalCustomerId(onboardingInfo.externalCustomerId)
        builder.setExternalToken(onboardingInfo.externalToken)
        return builder.build()
    }

    // Runs a stored upload; a failing upload does not fail the stream.
    private fun runUpload(task: ModuleUploader<*>): Completable {
        // A predicate that always returns true turns every error into completion.
        return task.upload().onErrorComplete { true }
    }

    // Loads the stored data of a flow module and wraps it into the matching upload, or nothing for other modules.
    private fun createUpload(module: FlowModulesEntity): Maybe<out Any> {
        val component = commonsComponent
        return when (module.type) {
            // The uploader is created only after the stored record is found. An empty lookup
            // leaves the whole result empty, so no upload is made.
            ModuleType.ID_SCAN.value -> component.idScanRepository().getById(module.id)
                .flatMap { idScan ->
                    Maybe.just(IdScanUploader(incodeRepository, component.idScanRepository(), idScan))
                }

            // A process-id upload needs two records under the same module id, the process-id
            // entity and an id-scan entity. If either is missing, the result is empty.
            ModuleType.PROCESS_ID.value -> component.processIdRepository().getById(module.id)
                .flatMap { processId -> component.createProcessIdUpload(module, processId) }

            ModuleType.DOCUMENT_SCAN.value -> component.documentScanRepository().getById(module.id)
                .flatMap { document ->
                    Maybe.just(DocumentUploader(incodeRepository, component.documentScanRepository(), document))
                }

            ModuleType.SELFIE_SCAN.value -> component.selfieScanRepository().getById(module.id)
                .flatMap { selfieScan ->
                    Maybe.just(SelfieScanUploader(incodeRepository, component.selfieScanRepository(), selfieScan))
                }

            // A face-match upload needs the face-match record, plus a selfie record stored under
            // the same module id that also passes isValid.
            ModuleType.FACE_MATCH.value -> component.faceMatchRepository().getById(module.id)
                .flatMap { faceMatch ->
                    component.selfieScanRepository().getById(module.id)
                        .flatMap { selfieScan -> component.createFaceMatchUpload(selfieScan, faceMatch) }
                }

            ModuleType.COMBINED_CONSENT.value -> component.combinedConsentRepository().getById(module.id)
                .flatMap { consent ->
                    Maybe.just(
                        CombinedConsentUploader(incodeRepository, component.combinedConsentRepository(), consent),
                    )
                }

            else -> Maybe.empty<Any>()
        }
    }

    private fun SdkComponents.createProcessIdUpload(
        module: FlowModulesEntity,
        processId: ProcessIdEntity,
    ): Maybe<out Any> {
        return idScanRepository().getById(module.id)
            .flatMap { idScan ->
                Maybe.just(ProcessIdUploader(incodeRepository, processIdRepository(), idScan, processId))
            }
    }

    private fun SdkComponents.createFaceMatchUpload(
        selfieScan: SelfieScanEntity,
        faceMatch: FaceMatchEntity,
    ): Maybe<out Any> {
        // An invalid selfie skips the face-match upload silently, with an empty result rather than
        // an error.
        return if (selfieScan.isValid()) {
            Maybe.just(FaceMatchUploader(incodeRepository, faceMatchRepository(), faceMatch))
        } else {
            Maybe.empty()
        }
    }

    private fun finishOnboardingFlow(onboarding: DelayedOnboardingEntity): Completable {
        // firstOrError keeps only the first item from the remote finish call, and fails if that
        // call ends without one. The local record is marked complete only after that item arrives,
        // so a failed remote finish leaves it stored.
        return incodeRepository.finishOnboarding()
            .firstOrError()
            .flatMapCompletable { localRepository.completeOnboarding(onboarding) }
    }
}
