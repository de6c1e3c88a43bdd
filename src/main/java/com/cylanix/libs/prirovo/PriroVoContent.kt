/*
 * Composable entry that builds the account hub UI. It wraps the constructor inputs in a
 * PriroVoInput, creates one PriroVoComponentImpl tied to this composition's coroutine scope, and
 * renders it with PriroVoRoot. Both objects are remembered, so recomposition reuses them.
 * modalActions receives the component once, after the first composition.
 */
package com.cylanix.libs.prirovo

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import com.cylanix.libs.prirovo.di.PriroVoComponent
import com.cylanix.libs.prirovo.di.PriroVoComponentImpl
import com.cylanix.libs.prirovo.di.PriroVoDependencies
import com.cylanix.libs.prirovo.di.LaunchInScopeAction
import com.cylanix.libs.prirovo.state.PriroVoInput
import com.cylanix.libs.prirovo.ui.composables.PriroVoRoot
import com.cylanix.libs.prirovo.usecase.PriroVoUseCaseContract
import com.cylanix.libs.prirovo.usecase.HandleMenuActionDelegatedUseCase
import account.model.AccountSession
import app.config3.AppDomain
import kotlinx.coroutines.Deferred

internal class PriroVoContent(
    private val getUserUseCase: PriroVoUseCaseContract,
    private val priroVo: PriroVo,
    private val handleMenuActionDelegatedUseCase: HandleMenuActionDelegatedUseCase,
    private val modalActions: (PriroVoComponent) -> Unit,
    private val appDomain: AppDomain?,
    private val session: AccountSession,
    private val scope: Deferred<*>,
) {
    @Composable
    operator fun invoke() {
        // Built once per composition, and the component below reads its domain and session from
        // it.
        val input = remember {
            PriroVoInput(
                appDomain = appDomain,
                session = session,
                modal = scope,
            )
        }
        val walletLocalStorage = priroVo.walletLocalStorage

        // This scope is cancelled when the composable leaves the composition, and the component
        // and its dismiss action both share it.
        val composableCoroutineScope = rememberCoroutineScope()
        val component: PriroVoComponent = remember {
            PriroVoComponentImpl(
                PriroVoDependencies(
                    walletGateway = input.appDomain,
                    session = input.session,
                    composableCoroutineScope = composableCoroutineScope,
                    dismissModal = LaunchInScopeAction(composableCoroutineScope, input),
                    getUserUseCase = getUserUseCase,
                    walletLocalStorage = walletLocalStorage,
                    handleMenuActionDelegatedUseCase = handleMenuActionDelegatedUseCase,
                ),
            )
        }
        // Because the effect is keyed on Unit, modalActions runs only once for the life of this
        // composition, even across recompositions.
        LaunchedEffect(Unit) { modalActions(component) }
        PriroVoRoot(component)
    }
}
