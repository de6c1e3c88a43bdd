/*
 * Wraps a LaunchIncodeFlowUseCase built from the given scope and config store, exposes coreIoC,
 * and can only be constructed within its module.
 */
package com.cylanix.core.libs.accountverification.incode

import ioc.CoreIoC
import kotlinx.coroutines.CoroutineScope

class IncodeIDScanOnMessageHandler internal constructor(
    coroutineScope: CoroutineScope,
    val coreIoC: CoreIoC,
    incodeConfigStore: AccountMessageHandler,
) {
    val launchIncodeFlowUseCase = LaunchIncodeFlowUseCase(
        scope = coroutineScope,
        incodeConfigStore = incodeConfigStore
    )
}
