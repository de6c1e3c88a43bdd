/*
 * Packs a flow config id, module type name and module id into one Triple, in that order, matching
 * how SaveEntry unpacks it.
 */
package com.telrofen.welcome_sdk.data.local.delayed_onboarding.repository

internal object CreateTriple : (Long, String, Long) -> Triple<Long, String, Long> {

    override fun invoke(flowConfigId: Long, moduleType: String, moduleId: Long): Triple<Long, String, Long> =
        Triple(flowConfigId, moduleType, moduleId)

}
