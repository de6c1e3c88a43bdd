/*
 * Saves a loaded state entity back through onboardingDao after applying withUpdate, as the last
 * step of saveFaceMatchResult.
 */
package com.telrofen.welcome_sdk.data.local.onboarding.repository

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.facematch.FaceMatchEntity
import kotlin.jvm.functions.Function1
import io.reactivex.CompletableSource

internal class RecordSaveFunction(private val repository: DelayedOnboardingRepository) :
    Function1<FaceMatchEntity, CompletableSource> {

    override fun invoke(entity: FaceMatchEntity): CompletableSource =
        repository.database.onboardingDao()
            .save(entity.withUpdate())
}
