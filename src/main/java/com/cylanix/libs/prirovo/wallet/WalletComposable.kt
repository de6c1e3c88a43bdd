package com.cylanix.libs.prirovo.wallet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.cylanix.libs.prirovo.di.PriroVoComponent
import com.cylanix.libs.prirovo.di.PriroVoComponentImpl
import com.cylanix.libs.prirovo.ui.composables.WalletComponent

/**
 * A composable class that resolves and displays the wallet screen.
 */
public class WalletComposable(private val priroVoComposableComponent: PriroVoComponent) {

    /**
     * Renders a [WalletHeader] composable view.
     * This method will resolve from [PriroVoComponentImpl.useCaseProvider]
     * the [WalletComponentViewModel] that will be used to retrieve the [com.cylanix.libs.prirovo.state.LoadedWallet] from
     * and mapped to a [WalletComponent].
     */
    @Composable
    public fun Content() {
        // remember keeps one view model across recompositions. The cast throws ClassCastException
        // for any other PriroVoComponent implementation.
        val viewModel = remember {
            (priroVoComposableComponent as PriroVoComponentImpl).useCaseProvider.get() as WalletComponentViewModel
        }
        WalletComponent(
            viewModel = viewModel
        )
    }
}
