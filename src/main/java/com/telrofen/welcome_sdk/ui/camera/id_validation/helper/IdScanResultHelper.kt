/*
 * Builds an IdScanResult from an AddResult summary. Only the exclusions code, the ID type and the
 * only-back flag come from the inputs, and every other field is fixed as null or false.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation.helper

import com.telrofen.welcome_sdk.data.remote.beans.AddResult
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.results.IdScanResult

/**
 * Java callers may leave out isOnlyBack, which then defaults to null and ends up false.
 */
@JvmOverloads
fun createIdScanResultFromIdSummary(
    addResult: AddResult,
    isPassport: Boolean,
    isOnlyBack: Boolean? = null
): IdScanResult {
    // Classification is checked first: if both checks are false the code is 1, not 8, and if both
    // are true it is 0.
    val exclusions = when {
        !addResult.classification -> 1
        !addResult.readability -> 8
        else -> 0
    }
    return IdScanResult(
        null,
        null,
        exclusions,
        if (isPassport) IdScan.IdType.PASSPORT else IdScan.IdType.ID,
        null,
        null,
        false,
        isOnlyBack ?: false,
        null,
        null,
        null,
        null,
        null,
        null,
        false,
        null,
        null,
        null
    )
}
