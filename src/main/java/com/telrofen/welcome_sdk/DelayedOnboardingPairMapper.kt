package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowConfigEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.session.SessionInfo
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.session.SessionPayload
import com.telrofen.welcome_sdk.ui.dynamic_forms.view.FormsCountrySelectorScreenKt
import io.reactivex.MaybeSource
import io.reactivex.Single
import kotlin.jvm.functions.Function1

/**
 * Transforms a pair of [SessionPayload] and [SessionInfo] objects into a `MaybeSource`.
 *
 * @param pair The pair containing [SessionPayload] and [SessionInfo] objects.
 *
 */
internal class DelayedOnboardingPairMapper(
    private val outer: OnboardingFlowController
) : Function1<Pair<SessionPayload, SessionInfo>, MaybeSource<FlowConfigEntity>> {

    /**
     * Transforms a pair of [SessionPayload] and [SessionInfo] objects into a `MaybeSource`
     * that passes on any error.
     *
     * @param pair The pair containing [SessionPayload] and [SessionInfo] objects.
     */
    @Suppress("UNCHECKED_CAST")
    fun mapPair(pair: Pair<SessionPayload, SessionInfo>): MaybeSource<FlowConfigEntity> {
        // Draw order fixes which seed reaches each argument; they are passed as seed, seed2, seed1
        // after a fourth draw made inside the call.
        val seed = FormsCountrySelectorScreenKt.SeedSource.nextSeed()
        val seed1 = FormsCountrySelectorScreenKt.SeedSource.nextSeed()
        val seed2 = FormsCountrySelectorScreenKt.SeedSource.nextSeed()
        // Indirect call; the integer arguments select the target.
        val single = OnboardingFlowController.dispatchCall(FormsCountrySelectorScreenKt.SeedSource.nextSeed(), 1559965450, seed, -1559965444, seed2, seed1, arrayOf<Any>(outer, pair)) as Single<FlowConfigEntity>
        // An error while building the config reaches DelayedOnboardingItemSyncMapper, so finishItem
        // is not run for the item.
        return single.toMaybe()
    }

    override fun invoke(p1: Pair<SessionPayload, SessionInfo>): MaybeSource<FlowConfigEntity> = mapPair(p1)
}
