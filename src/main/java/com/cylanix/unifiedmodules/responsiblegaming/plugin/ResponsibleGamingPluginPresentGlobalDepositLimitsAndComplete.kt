/*
 * Maps the DTO to domain data, runs presentGlobalDepositLimits through the wrapper and then
 * completes the caller's promise.
 */
package com.cylanix.unifiedmodules.responsiblegaming.plugin

import com.cylanix.unifiedmodules.responsiblegaming.domain.ResponsibleGamingWrapper
import kotlinx.coroutines.CompletableDeferred
import mapping.toResponsibleGamingData

suspend fun ResponsibleGamingPlugin.presentGlobalDepositLimitsAndComplete(data: ResponsibleGamingDTO, promise: CompletableDeferred<String>?) {
    (responsibleGaming as ResponsibleGamingWrapper).presentGlobalDepositLimits(data.toResponsibleGamingData())
    // The promise is completed with an empty string whether or not the wrapper call succeeded.
    promise?.complete("")
}
