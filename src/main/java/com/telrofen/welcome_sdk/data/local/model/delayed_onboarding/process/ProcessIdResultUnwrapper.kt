package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.process

import summary.IdSummary
import com.telrofen.welcome_sdk.results.IdProcessResult

/**
 * Utility object for unwrapping the result from an IdSummary.
 * This object provides a method to extract the `IdProcessResult` from an `IdSummary` instance.
 */
internal object ProcessIdResultUnwrapper {
    /**
     * Unwraps the result from an [IdSummary].
     *
     * @param summary The [IdSummary] from which to extract the result.
     * @return The [IdProcessResult] contained within the [IdSummary].
     */
    fun unwrapResult(summary: IdSummary): IdProcessResult {
        // This is an unchecked cast. Any other result type throws ClassCastException, which
        // becomes a stream error inside map.
        return summary.result as IdProcessResult
    }
}
