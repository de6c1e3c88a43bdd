package com.cylanix.libs.prirovo.ui.composables

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.cylanix.libs.prirovo.state.LoadedBalances
import com.cylanix.libs.prirovo.state.LoadedMenu
import com.cylanix.libs.prirovo.state.LoadedSession
import com.cylanix.libs.prirovo.ui.viewmodel.PriroVoRootViewModel
import com.cylanix.libs.prirovo.wallet.WalletComponentFactory
import com.cylanix.libs.prirovo.wallet.WalletComponentViewModel
import model.WalletMenuAction
import prirovo.compose.MenuItemHandler
import themeaccess.priroVoColors
import themeaccess.priroVoDimensions
import themeaccess.priroVoTypography

/** The hub's page, scrolling: header, wallet card, session card, menu and footer. */
@Composable
internal fun PriroVoRootContent(
    scrollState: ScrollState,
    viewModel: PriroVoRootViewModel,
    walletComponentFactory: WalletComponentFactory,
) {
    Column(modifier = Modifier.fillMaxWidth().verticalScroll(scrollState)) {
        HeaderBar(viewModel)
        WalletComponent(walletComponentFactory.viewModel)
        (viewModel.headerState.collectAsState().value as? LoadedSession)?.let { SessionCard(it, Modifier) }
        // A tap runs the item's action, or first asks in VelbeVo's alert when the item has a pre-alert.
        val onMenuClick = remember(viewModel) { MenuItemHandler(viewModel) }
        (viewModel.menuState.collectAsState().value as? LoadedMenu)?.menuItems?.forEach { item ->
            Row(
                modifier = Modifier.fillMaxWidth().clickable { onMenuClick(item) }
                    .padding(horizontal = priroVoDimensions().extraLarge, vertical = priroVoDimensions().large),
            ) {
                SimplePriroVoIcon(iconName = item.leadingIcon, size = priroVoDimensions().extraLarge, contentDescription = item.label)
                Text(item.label, color = priroVoColors().textPrimary, style = priroVoTypography().body.style)
            }
        }
        PriroVoContent(viewModel)
    }
}

/** The wallet card for the loaded [walletState]: its buttons deposit and withdraw, its toggle shows or hides the balance. */
@Composable
internal fun WalletContent(walletState: LoadedBalances, modifier: Modifier, viewModel: WalletComponentViewModel) {
    WalletCard(
        modifier,
        walletState,
        { action -> viewModel.onAction(if (action == WalletButtonAction.PRIMARY) WalletMenuAction.Deposit else WalletMenuAction.Withdraw) },
        { state -> viewModel.onToggleChanged(!state.visible) },
        viewModel::onPopupVisibilityChanged,
        viewModel::onWalletCardExpandedOrCollapsed,
    )
}

/** The wallet card's body: its header with the balance, the balances panel when expanded, its info link and buttons. */
@Composable
internal fun WalletCardContent(
    state: LoadedBalances,
    isExpanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    onInfoClick: () -> Unit,
    onButtonClick: (WalletButtonAction) -> Unit,
    onToggle: (LoadedBalances) -> Unit,
) {
    Column {
        WalletHeader(state, isExpanded, { onExpandedChange(!isExpanded) }, onToggle)
        Text(
            state.playableBalanceInfo.title,
            modifier = Modifier.clickable(onClick = onInfoClick)
                .padding(horizontal = priroVoDimensions().extraLarge, vertical = priroVoDimensions().small),
            color = priroVoColors().footerLink,
            style = priroVoTypography().body.style,
        )
        WalletBalancesPanel(isExpanded, state, onToggle) { onExpandedChange(false) }
        WalletButtons(state, onButtonClick)
    }
}
