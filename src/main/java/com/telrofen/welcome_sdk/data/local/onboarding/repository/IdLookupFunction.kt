package com.telrofen.welcome_sdk.data.local.onboarding.repository

import kotlin.jvm.functions.Function1
import io.reactivex.CompletableSource

/**
 * The captured timestamp is the requestId passed in by saveFaceMatchResult. It is the key for the
 * state lookup.
 */
internal class IdLookupFunction(
    private val repository: DelayedOnboardingRepository,
    private val timestamp: Long
) : Function1<Long, CompletableSource> {

    // The inserted row id is not needed; the state is looked up by the captured id.
    override fun invoke(onboardingDone: Long): CompletableSource =
        repository.database.onboardingDao().findById(timestamp)
            .flatMapCompletable(RecordSaveFunction(repository))
}
