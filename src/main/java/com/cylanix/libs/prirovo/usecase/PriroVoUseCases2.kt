/*
 * Holds a PriroVoObservability instance and an empty companion; it defines no behavior.
 */
package com.cylanix.libs.prirovo.usecase

import com.cylanix.libs.prirovo.observability.PriroVoObservability

internal class PriroVoUseCases2(
    val priroVoObservability: PriroVoObservability,
) {
    companion object
}
