package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity
import io.reactivex.CompletableSource
import kotlin.jvm.functions.Function1

/**
 * Loads the sync task of a [FlowModulesEntity] and turns it into a `CompletableSource`.
 *
 * @param item The module to build the Completable from.
 * @return The built Completable.
 */
internal class DelayedOnboardingSyncMapper(
    private val outer: OnboardingFlowController
) : Function1<FlowModulesEntity, CompletableSource> {

    /**
     * Loads the sync task of the given module and maps it to a Completable.
     *
     * @param item The module to build the Completable from.
     * @return The built Completable.
     */
    fun buildMaybe(item: FlowModulesEntity): CompletableSource = outer.getLocalRepository(item)
        .flatMapCompletable(DelayedOnboardingItemMapper(outer))

    /**
     * Runs once per module inside concatMapCompletable, so a module's sync task is loaded only
     * after the previous module's Completable has completed.
     */
    override fun invoke(p1: FlowModulesEntity): CompletableSource = buildMaybe(p1)
}
