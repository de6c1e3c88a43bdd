/*
 * Decides for each ID scan whether the process-id step runs. Only a synced scan yields a
 * ProcessIdOnboardingStep, built from the controller's repository, the local data source and the
 * process id, and turned into a Maybe. Otherwise an empty Maybe ends this branch.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.commons.components.SdkComponents
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.idscan.IdScanEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.process.ProcessIdEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.process.ProcessIdOnboardingStep
import io.reactivex.Maybe

internal class SessionFlowMapper(private val controller: OnboardingFlowController,
                                 private val components: SdkComponents,
                                 private val processId: ProcessIdEntity) : (IdScanEntity) -> Maybe<Any> {

    override fun invoke(idScanEntity: IdScanEntity): Maybe<Any> =
            if (idScanEntity.isSynced) {
                ProcessIdOnboardingStep(controller.repository, components.localDataSource(), processId)
                        .toMaybe()
            } else {
                Maybe.empty()
            }
}
