/*
 * Maps a face-match record to a lazy chain. It looks up the selfie scan stored for this flow's id,
 * then hands that scan and the face match to the controller to build the ID scan step.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.commons.components.SdkComponents
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.facematch.FaceMatchEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.upload.SelfieScanEntity
import io.reactivex.Maybe

internal class OnboardingLoader(private val components: SdkComponents,
                                private val flowModules: FlowModulesEntity,
                                private val controller: OnboardingFlowController) : (FaceMatchEntity) -> Maybe<Any> {

    /**
     * If findByFlowId completes empty, flatMap never runs, so the controller is not called and the
     * result completes empty.
     */
    fun loadOnboarding(faceMatchEntity: FaceMatchEntity): Maybe<Any> =
            components.selfieScans().findByFlowId(flowModules.id)
                    .flatMap { t: SelfieScanEntity -> controller.buildIdScanSingle(components, t, faceMatchEntity) }

    override fun invoke(faceMatchEntity: FaceMatchEntity): Maybe<Any> = loadOnboarding(faceMatchEntity)
}
