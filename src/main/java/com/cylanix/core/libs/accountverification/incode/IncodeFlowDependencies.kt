package com.cylanix.core.libs.accountverification.incode

import coreioc.CoreIoC
import kotlinx.coroutines.CoroutineScope

/**
 * What the identity-scan plugin needs to start the Incode flow: the IoC to resolve the config
 * from, and the use case that launches the flow on [scope] with the config of [incodeConfigStore].
 */
class IncodeFlowDependencies(
    scope: CoroutineScope,
    val coreIoC: CoreIoC,
    incodeConfigStore: IncodeCallback,
) {
    val launchIncodeFlowUseCase: LaunchIncodeFlowUseCase = LaunchIncodeFlowUseCase(scope, incodeConfigStore)
}
