package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowConfigEntity
import io.reactivex.CompletableSource
import kotlin.jvm.functions.Function1

/**
 * Converts a [FlowConfigEntity] object to a `CompletableSource`.
 *
 * @param entry The entry to be converted.
 * @return The converted `CompletableSource`.
 */
internal class DelayedOnboardingEntryMapper(
    private val outer: OnboardingFlowController
) : Function1<FlowConfigEntity, CompletableSource> {

    /**
     * Loads the modules for the entry's index and syncs them.
     *
     * @param entry The entry to be converted.
     * @return The converted `CompletableSource`.
     */
    fun mapEntry(entry: FlowConfigEntity): CompletableSource = outer.loadPagesForIndex(entry.getIndex())
            .flatMapCompletable(DelayedOnboardingListMapper(outer))

    /**
     * Runs per FlowConfigEntity; the modules loaded for its index sync as one ordered Completable,
     * and any load or sync error reaches the caller.
     */
    override fun invoke(p1: FlowConfigEntity): CompletableSource = mapEntry(p1)
}
