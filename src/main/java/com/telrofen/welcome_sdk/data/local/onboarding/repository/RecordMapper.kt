/*
 * Turns the Triple built by TripleFactory in streamFaceMatchResults into a FlowModulesEntity save
 * that carries the errorOnDevice value given at construction.
 */
package com.telrofen.welcome_sdk.data.local.onboarding.repository

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity
import kotlin.Triple
import kotlin.jvm.functions.Function1
import io.reactivex.CompletableSource

internal class RecordMapper(
    private val errorOnDevice: Int,
    private val repository: DelayedOnboardingRepository
) : Function1<Triple<Long, String, Long>, CompletableSource> {

    override fun invoke(phaseNameTriple: Triple<Long, String, Long>): CompletableSource {
        // Destructuring is positional, so the first Triple value becomes flowId and the third
        // becomes timestamp.
        val (flowId, type, timestamp) = phaseNameTriple
        return repository.saveFlowModuleEntity(
            FlowModulesEntity(0L, timestamp, type, flowId, errorOnDevice)
        )
    }
}
