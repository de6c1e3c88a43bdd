/*
 * Sends an ObservableAction to the presentation flow of an app domain. The work runs in a
 * coroutine launched on the PriroVo hub's own scope.
 */
package com.cylanix.libs.prirovo

import actions.ObservableAction
import app.config3.AppDomain
import app.config3.ICoreConfig
import coreioc.resolve
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class PriroVoEmitObservableActionLambda(private val overrideAppDomain: AppDomain?, private val priroVo: PriroVo, private val action: ObservableAction) :
    suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // An explicit domain wins; otherwise it comes from the resolved ICoreConfig and may end up
        // null. If presentations has no flow for that key, nothing is emitted.
        val appDomain = overrideAppDomain ?: priroVo.coreIoC.resolve<ICoreConfig>()?.getCurrentConfig()?.appDomain
        val mutableFlow = priroVo.presentations[appDomain]
        mutableFlow?.emit(action)
    }
}

/** Emits [action] on the flow of [appDomain] (the configured domain when null), in the hub's scope. */
internal fun PriroVo.emitObservableAction(action: ObservableAction, appDomain: AppDomain?) {
    // Returns at once, and the emission happens later in the launched coroutine.
    coroutineScope.launch { PriroVoEmitObservableActionLambda(appDomain, this@emitObservableAction, action)(this) }
}
