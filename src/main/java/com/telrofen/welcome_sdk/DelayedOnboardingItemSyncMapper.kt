package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingEntity
import io.reactivex.Completable
import io.reactivex.CompletableSource
import kotlin.jvm.functions.Function1

/**
 * Represents a transformation function that takes a [DelayedOnboardingEntity] and converts it into a `CompletableSource`.
 *
 * @param item The delayed onboarding item to be converted.
 */
internal class DelayedOnboardingItemSyncMapper(
    private val outer: OnboardingFlowController
) : Function1<DelayedOnboardingEntity, CompletableSource> {

    /**
     * Syncs the session of the item and finishes the item afterwards.
     *
     * @param item The delayed onboarding item to be transformed.
     */
    fun syncItem(item: DelayedOnboardingEntity): CompletableSource = outer.fetchSessionById(item)
            .flatMap(DelayedOnboardingPairMapper(outer))
            .flatMapCompletable(DelayedOnboardingEntryMapper(outer))
            .andThen(Completable.defer { outer.finishItem(item) })

    /**
     * Completable.defer holds off the finishItem call until the session sync has completed;
     * without it, finishItem(item) would be called while the chain is assembled. If any earlier
     * step errors, finishItem is never reached.
     */
    override fun invoke(p1: DelayedOnboardingEntity): CompletableSource = syncItem(p1)
}
