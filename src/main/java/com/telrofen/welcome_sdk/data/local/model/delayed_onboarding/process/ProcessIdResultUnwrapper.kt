package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.process

import androidx.core.util.Pair
import com.telrofen.welcome_sdk.results.IdProcessResult

/**
 * Utility object for unwrapping the result from an ID summary pair.
 * This object provides a method to extract the `IdProcessResult` from an ID summary `Pair`.
 */
internal object ProcessIdResultUnwrapper {
    /**
     * Unwraps the result from a [Pair].
     *
     * @param summary The [Pair] from which to extract the result.
     * @return The [IdProcessResult] contained within the [Pair].
     */
    fun unwrapResult(summary: Pair<*, *>): IdProcessResult {
        // This is an unchecked cast. Any other result type throws ClassCastException, which
        // becomes a stream error inside map.
        return summary.first as IdProcessResult
    }
}
