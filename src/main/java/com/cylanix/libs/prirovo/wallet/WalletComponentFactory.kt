package com.cylanix.libs.prirovo.wallet

import com.cylanix.libs.prirovo.di.PriroVoComponent
import com.cylanix.libs.prirovo.di.PriroVoComponentImpl

/** The hub's wallet card's view model, from the hub's component (made once there). */
internal class WalletComponentFactory(private val component: PriroVoComponent) {
    val viewModel: WalletComponentViewModel
        get() = (component as PriroVoComponentImpl).useCaseProvider.get() as WalletComponentViewModel
}
