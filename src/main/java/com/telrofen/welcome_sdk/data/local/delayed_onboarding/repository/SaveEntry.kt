/*
 * Turns a Triple of flow config id, module type and module id, as CreateTriple builds it, into a
 * flow module row at the index fixed in the constructor, and inserts it through the repository.
 */
package com.telrofen.welcome_sdk.data.local.delayed_onboarding.repository

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity
import io.reactivex.CompletableSource

internal class SaveEntry(private val moduleIndex: Int, private val repository: DelayedOnboardingRepository) :
    (Triple<Long, String, Long>) -> CompletableSource {

    override operator fun invoke(modulePair: Triple<Long, String, Long>): CompletableSource =
        repository.insertFlowModule(FlowModulesEntity(
            id = 0L,
            moduleId = modulePair.third,
            moduleTypeName = modulePair.second,
            flowConfigId = modulePair.first,
            moduleIndex = moduleIndex
        ))

}
