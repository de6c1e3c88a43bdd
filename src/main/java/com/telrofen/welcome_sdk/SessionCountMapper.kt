/*
 * Pairs the remaining count (the given total minus the list size) with the processed count (the
 * list size).
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingEntity

internal class SessionCountMapper(private val remainingInfo: Int) :
        (List<DelayedOnboardingEntity>) -> Pair<Int, Int> {

    override fun invoke(entities: List<DelayedOnboardingEntity>): Pair<Int, Int> {
        val processedInfo = entities.size
        // For example, a total of 5 and a list of 3 gives (2, 3). More entries than the total give
        // a negative first value.
        val remainingInfo = remainingInfo - processedInfo
        return remainingInfo to processedInfo
    }
}
