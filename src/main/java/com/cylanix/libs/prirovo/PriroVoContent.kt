package com.cylanix.libs.prirovo

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import com.cylanix.libs.prirovo.di.PriroVoComponent
import com.cylanix.libs.prirovo.di.PriroVoComponentImpl
import com.cylanix.libs.prirovo.di.PriroVoDependencies
import com.cylanix.libs.prirovo.di.LaunchInScopeActionImpl
import com.cylanix.libs.prirovo.state.PriroVoInput
import com.cylanix.libs.prirovo.usecase.PriroVoRoot
import com.cylanix.libs.prirovo.usecase.PriroVoUseCaseContract
import com.cylanix.libs.prirovo.usecase.HandleMenuActionDelegatedUseCase
import coreaccount.AccountSource
import app.config3.AppDomain
import kotlinx.coroutines.Deferred

class PriroVoContent(
    private val getUserUseCase: PriroVoUseCaseContract,
    private val priroVo: PriroVo,
    private val handleMenuActionDelegatedUseCase: HandleMenuActionDelegatedUseCase,
    private val modalActions: (PriroVoComponent) -> Unit,
    private val appDomain: AppDomain,
    private val accountSource: AccountSource,
    private val scope: Deferred<*>,
) {
    @Composable
    operator fun invoke() {
        val input = remember {
            PriroVoInput(
                appDomain = appDomain,
                accountSource = accountSource,
                scope = scope,
            )
        }
        val walletLocalStorage = priroVo.walletLocalStorage

        val composableCoroutineScope = rememberCoroutineScope()
        val component: PriroVoComponent = remember {
            PriroVoComponentImpl(
                PriroVoDependencies(
                    appDomain = input.appDomain,
                    accountSource = input.accountSource,
                    composableCoroutineScope = composableCoroutineScope,
                    launchInScopeAction = LaunchInScopeActionImpl(composableCoroutineScope, input),
                    getUserUseCase = getUserUseCase,
                    walletLocalStorage = walletLocalStorage,
                    handleMenuActionDelegatedUseCase = handleMenuActionDelegatedUseCase,
                ),
            )
        }
        LaunchedEffect(Unit) { modalActions(component) }
        PriroVoRoot(component)
    }
}
