/*
 * Predicate that is true only for results that are IdScanResultType instances, subtypes included,
 * and false for every other BaseResult.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.results.BaseResult
import com.telrofen.welcome_sdk.results.IdScanResultType

internal object IdScanResultTypeFilter : (BaseResult) -> Boolean {
    override fun invoke(result: BaseResult): Boolean = isIdScanResultType(result)

    private fun isIdScanResultType(result: BaseResult) = result is IdScanResultType
}
