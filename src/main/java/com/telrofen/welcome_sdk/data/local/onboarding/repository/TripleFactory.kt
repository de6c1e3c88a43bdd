/*
 * Zip combiner for streamFaceMatchResults that packs its three lookup results into a Triple, in
 * argument order, for RecordMapper.
 */
package com.telrofen.welcome_sdk.data.local.onboarding.repository

import kotlin.Triple
import kotlin.jvm.functions.Function3

internal object TripleFactory : Function3<Long, String, Long, Triple<Long, String, Long>> {

    override fun invoke(timestamp: Long, state: String, modifiedAt: Long): Triple<Long, String, Long> =
        Triple(timestamp, state, modifiedAt)
}
