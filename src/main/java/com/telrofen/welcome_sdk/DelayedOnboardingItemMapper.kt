package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.SyncTask
import com.telrofen.welcome_sdk.ui.dynamic_forms.view.FormsCountrySelectorScreenKt
import io.reactivex.Completable
import io.reactivex.CompletableSource
import kotlin.jvm.functions.Function1

/**
 * Transforms a SyncTask into a `CompletableSource`.
 *
 * @param t The SyncTask to be transformed.
 * @return A `CompletableSource` produced for the task.
 */
internal class DelayedOnboardingItemMapper(
    private val outer: OnboardingFlowController
) : Function1<SyncTask<*>, CompletableSource> {

    /**
     * Maps the given SyncTask to a Completable.
     *
     * @param t The SyncTask to be mapped.
     */
    fun mapItem(t: SyncTask<*>): CompletableSource {
        // Each seed is drawn once, in this order; the call passes them as seed, seed2, seed1 after
        // a fourth draw, so reordering these lines changes which draw reaches which argument.
        val seed = FormsCountrySelectorScreenKt.SeedSource.nextSeed()
        val seed1 = FormsCountrySelectorScreenKt.SeedSource.nextSeed()
        val seed2 = FormsCountrySelectorScreenKt.SeedSource.nextSeed()
        // Indirect call; the integer arguments select the target.
        return OnboardingFlowController.dispatchCall(FormsCountrySelectorScreenKt.SeedSource.nextSeed(), -1607162811, seed, 1607162812, seed2, seed1, arrayOf<Any>(t)) as Completable
    }

    /**
     * Delegates to mapItem for each emitted SyncTask.
     */
    override fun invoke(p1: SyncTask<*>): CompletableSource = mapItem(p1)
}
