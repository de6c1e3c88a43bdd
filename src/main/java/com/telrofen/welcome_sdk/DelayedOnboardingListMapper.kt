package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity
import io.reactivex.CompletableSource
import io.reactivex.Observable
import kotlin.jvm.functions.Function1

/**
 * Converts a list of [FlowModulesEntity] objects into a `CompletableSource` that syncs them in order.
 *
 * @param items The list of modules to be converted.
 */
internal class DelayedOnboardingListMapper(
    private val outer: OnboardingFlowController
) : Function1<List<FlowModulesEntity>, CompletableSource> {

    /**
     * Sorts the modules and syncs them one after another.
     *
     * @param items The list of modules to be converted.
     */
    fun mapList(items: List<FlowModulesEntity>): CompletableSource = Observable.fromIterable(items.sortedWith(DelayedOnboardingItemComparator()))
            .concatMapCompletable(DelayedOnboardingSyncMapper(outer)::invoke)

    /**
     * Modules are sorted by order before syncing and then run strictly one at a time; an empty
     * list completes at once, and the first error stops the remaining modules.
     */
    override fun invoke(p1: List<FlowModulesEntity>): CompletableSource = mapList(p1)
}
