package com.cylanix.libs.prirovo.wallet

import androidx.core.content.edit
import app.config3.ICoreConfig
import model.MenuAction
import model.WalletConfig as BalanceRequest
import storage.WalletLocalStorage
import com.cylanix.libs.prirovo.state.EmptyState
import com.cylanix.libs.prirovo.state.LoadedBalances
import com.cylanix.libs.prirovo.ui.composables.BalanceDetailsExpandLambda
import com.cylanix.libs.prirovo.ui.composables.BalanceVisibilityLambda
import com.cylanix.libs.prirovo.usecase.GetPriroVoConfigUseCase as PriroVoConfigFetcher
import com.cylanix.libs.prirovo.usecase.HandleMenuActionUseCase
import com.cylanix.libs.prirovo.usecase.TrackAnalyticsUseCase
import com.cylanix.libs.prirovo.utils.balancesFlow
import com.cylanix.libs.prirovo.wallet.usecase.CreateWalletComponentStateUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch
import app.config3.AppDomain2
import u7.CoreIoC

/**
 * Model that exposes the wallet component state and handles its actions.
 */
class WalletComponentViewModel internal constructor(
    private val coreIoC: CoreIoC,
    val ioDispatcher: AppDomain2?,
    private val createWalletComponentStateUseCase: CreateWalletComponentStateUseCase,
    private val storage: WalletLocalStorage,
    private val getPriroVoConfigUseCase: PriroVoConfigFetcher,
    private val coroutineScope: CoroutineScope,
    private val handleMenuActionUseCase: HandleMenuActionUseCase,
    internal val trackAnalyticsUseCase: TrackAnalyticsUseCase,
) {

    /**
     * Channel whose emissions trigger reloading the wallet component state.
     */
    private val actionChannel = MutableSharedFlow<Unit>()

    /**
     * This must stay below actionChannel, because initializers run in order and the reload stream
     * is built here. WhileSubscribed stops loading after the last collector leaves and reloads on
     * the next one.
     */
    val state: StateFlow<Any> = loadWalletComponentState()

    /**
     * Accept an action, handle it and request a reload of the state
     */
    fun onAction(action: MenuAction) {
        // The order matters: analytics, then the action, then the reload, so the reloaded state
        // reflects the handled action. A reload emitted while nothing collects state is dropped,
        // since actionChannel keeps no replay.
        coroutineScope.launch {
            val appDomain = ioDispatcher ?: coreIoC.resolve(ICoreConfig::class.java)?.getCurrentConfig()?.appDomain ?: return@launch
            trackAnalyticsUseCase.postEventToCoreEvents(appDomain, action.toString())
            handleMenuActionUseCase.execute(action, appDomain, coroutineScope).await()
            actionChannel.emit(Unit)
        }
    }

    /**
     * Update the stored balance visibility
     */
    fun onBalanceVisibilityChange(isVisible: Boolean) {
        // The key "balance-visibility" is also read in loadWalletComponentState and
        // CreateWalletComponentStateUseCase, so all three must agree.
        coroutineScope.launch {
            storage.preferences().edit(commit = true) { putBoolean("balance-visibility", isVisible) }
        }
    }

    /**
     * The balance toggle of the wallet card: stores the new visibility.
     */
    fun onToggleChanged(isVisible: Boolean) = onBalanceVisibilityChange(isVisible)

    /**
     * The balance information popup was opened or closed.
     */
    fun onPopupVisibilityChanged(isVisible: Boolean) = BalanceVisibilityLambda(this).invoke(isVisible)

    /**
     * The wallet card's balance details were expanded or collapsed.
     */
    fun onWalletCardExpandedOrCollapsed(expanded: Boolean) = BalanceDetailsExpandLambda(this).invoke(expanded)

    /**
     * Loads the Wallet UI model data, reloads it on every [actionChannel] emission
     * and applies the stored balance visibility to the current state.
     */
    private fun loadWalletComponentState(): StateFlow<Any> {
        // This flow is cold, so each collection, including every reload, fetches the config and
        // balances again. An exception here ends the shared collection.
        val stateFlow = flow {
            emit(
                createWalletComponentStateUseCase.execute(
                    balanceRequest = getPriroVoConfig(ioDispatcher),
                    dispatcher = ioDispatcher
                )
            )
        }
        // Visibility only patches an existing LoadedWallet. Before the first load,
        // EmptyState.Empty passes through unchanged. The stored default is true when nothing was
        // saved.
        val walletBalance = balancesFlow(
            balancesStorageProvider = storage.preferences(),
            defaultBalanceVisibility = { storage.preferences().getBoolean("balance-visibility", true) }
        ).map { isVisible ->
            // In case the current state is a loaded wallet, copy the passed visibility via copy().
            // Any other state is kept as is
            when (val currentState = state.value) {
                is LoadedBalances -> currentState.copy(visible = isVisible)
                else -> currentState
            }
        }

        // merges the loaded state, the walletBalance stream and the reload stream
        return merge(
            stateFlow,
            walletBalance,
            actionChannel.transform { emitAll(stateFlow) }
        ).stateIn(
            scope = coroutineScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = EmptyState.Empty
        )
    }

    /**
     * Performs account hub config request.
     *
     * @throws [IllegalArgumentException] if the request fails.
     */
    private suspend fun getPriroVoConfig(dispatcher: AppDomain2?): BalanceRequest {
        // A null config becomes IllegalArgumentException, which fails the state load.
        return getPriroVoConfigUseCase.get(dispatcher)?.wallet
            ?: throw IllegalArgumentException("Unable to retrieve PriroVo config")
    }
}
