/*
 * Immutable holder for the values handed to PriroVoFactory, which reads the coroutine scope, the
 * wallet gateway and the wallet local storage from it when it builds objects.
 */
package com.cylanix.libs.prirovo.di

import account.model.AccountSession
import com.cylanix.libs.prirovo.usecase.PriroVoUseCaseContract
import com.cylanix.libs.prirovo.usecase.HandleMenuActionDelegatedUseCase
import app.config3.AppDomain
import kotlinx.coroutines.CoroutineScope
import storage.WalletLocalStorage

internal class PriroVoDependencies(walletGateway: AppDomain?, session: AccountSession, composableCoroutineScope: CoroutineScope, dismissModal: LaunchInScopeAction, getUserUseCase: PriroVoUseCaseContract, walletLocalStorage: WalletLocalStorage, handleMenuActionDelegatedUseCase: HandleMenuActionDelegatedUseCase) {
    /**
     * PriroVoFactory gives this same scope to both the config fetcher and the wallet view model.
     */
    val composableCoroutineScope: CoroutineScope
    val dismissModal: LaunchInScopeAction
    val getUserUseCase: PriroVoUseCaseContract
    val handleMenuActionDelegatedUseCase: HandleMenuActionDelegatedUseCase
    val session: AccountSession
    /**
     * Nullable; PriroVoFactory passes it unchanged into WalletComponentViewModel, so a null
     * reaches the view model as is.
     */
    val walletGateway: AppDomain?
    val walletLocalStorage: WalletLocalStorage

    init {
        this.walletGateway = walletGateway

        this.session = session

        this.composableCoroutineScope = composableCoroutineScope

        this.dismissModal = dismissModal

        this.getUserUseCase = getUserUseCase
        this.walletLocalStorage = walletLocalStorage
        this.handleMenuActionDelegatedUseCase = handleMenuActionDelegatedUseCase
    }
}
