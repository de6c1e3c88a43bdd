package com.cylanix.libs.prirovo.wallet

import androidx.core.content.edit
import app.config3.AppDomain
import app.config3.ConfigProvider
import app.config3.ICoreConfig
import com.cylanix.coremodules.ioc.IocContainer
import com.cylanix.libs.prirovo.usecase.HandleMenuActionUseCase
import com.cylanix.libs.prirovo.usecase.TrackAnalyticsUseCase
import com.cylanix.libs.prirovo.wallet.usecase.CreateWalletComponentStateUseCase
import model.AccountHubConfig
import model.MenuAction
import model.WalletMenuAction
import storage.Storage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch

internal class WalletComponentViewModel(
    private val coreIoC: IocContainer,
    private val appDomain: AppDomain?,
    private val createWalletComponentStateUseCase: CreateWalletComponentStateUseCase,
    private val storage: Storage,
    private val configProvider: ConfigProvider,
    private val coroutineScope: CoroutineScope,
    private val handleMenuActionUseCase: HandleMenuActionUseCase,
    private val trackAnalyticsUseCase: TrackAnalyticsUseCase,
    private val actionChannel: MutableSharedFlow<Unit>
) {
    fun onAction(action: MenuAction) {
        coroutineScope.launch {
            // The constructor's appDomain takes precedence over the one in the current core
            // config. A failed lookup throws inside the launched coroutine, not to the caller.
            val domain =
                appDomain
                    ?: (coreIoC.resolve(ICoreConfig::class.java)
                        ?: throw IllegalArgumentException("Please ensure that ICoreConfig is registered on CoreIoC"))
                        .getCurrentConfig()?.appDomain
                    ?: throw IllegalArgumentException("Please ensure that AppDomain is set in CoreConfig")
            handleMenuActionUseCase.execute(
                action = action,
                appDomain = domain,
                coroutineScope = coroutineScope
            ).join()
            // Only wallet actions trigger a refresh. Logout and support do not.
            if (action is WalletMenuAction) actionChannel.emit(Unit)
        }
    }

    fun onBalanceVisibilityChange(newValue: Boolean) {
        coroutineScope.launch {
            trackAnalyticsUseCase.postEvent(
                appDomain = appDomain,
                property = "Playable Balance ${if (newValue) "Shown" else "Hidden"}"
            )
            // Writing this key triggers the listeners registered in observeBalanceVisibility.
            storage.sharedPreferences().edit(commit = true) {
                putBoolean("balance-visibility", newValue)
            }
        }
    }

    fun loadWalletComponentState(): Flow<Any?> {
        // The state is built afresh on every collection, so the account hub config is fetched
        // again on each refresh.
        val stateFlow = flow {
            val priroVoConfig = getPriroVoConfig(
                appDomain = appDomain,
            )
            emit(
                createWalletComponentStateUseCase.execute(
                    config = priroVoConfig.walletConfig,
                    appDomain = appDomain
                )
            )
        }
        // Rebuilds the state each time an action signals a refresh
        return actionChannel.transform { emitAll(stateFlow) }
    }

    private suspend fun getPriroVoConfig(appDomain: AppDomain?): AccountHubConfig {
        return configProvider.getPriroVoConfig(appDomain)
    }
}
