/*
 * Chooses one of three composable bodies by kind: a wallet card bound to a
 * WalletComponentViewModel, a footer bound to a PriroVoRootViewModel, or a clickable modifier that
 * passes an AlertIcon to a handler. What first and second hold depends on kind, and each body
 * casts them, so the constructor values must match the kind chosen. invoke hands its three
 * arguments to the stored lambda, whose first argument is the state or modifier to work on.
 */
package com.cylanix.libs.prirovo.ui.composables

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.cylanix.libs.prirovo.R
import com.cylanix.libs.prirovo.config.model.MenuAction
import com.cylanix.libs.prirovo.state.AccountState
import com.cylanix.libs.prirovo.state.EmptyMarker
import com.cylanix.libs.prirovo.state.LoadedBalances
import com.cylanix.libs.prirovo.state.LoadedWithIcon
import com.cylanix.libs.prirovo.ui.viewmodel.PriroVoRootViewModel
import com.cylanix.libs.prirovo.wallet.WalletComponentViewModel
import menu.AlertIcon
import resources.resolveString

// ComposableSwitchLambda kinds — type constants compared in when(this.kind)
const val WALLET_COMPONENT: Int = 0
/**
 * Any other kind value, for example 2, selects the clickable-modifier branch.
 */
const val ACCOUNT_STATE: Int = 1

/**
 * For both named kinds, first is a Modifier; otherwise it is the click handler, and second is the
 * view model or the AlertIcon.
 */
class ComposableSwitchLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Function3<Any?, Any?, Any?, Any?> {

    // At runtime a composable (T) -> R lambda takes (T, Composer, changed), so it can be invoked with this call's arguments.
    private val content: @Composable (Any?) -> Any? = { p1 ->
        when (kind) {
            // The marker must be a LoadedBalances, because walletComponent casts it again; any
            // other subtype throws ClassCastException.
            WALLET_COMPONENT -> walletComponent(p1 as EmptyMarker)
            ACCOUNT_STATE -> accountState(p1 as AccountState)
            else -> conditionalModifier(p1 as Modifier)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? =
        (content as Function3<Any?, Any?, Any?, Any?>).invoke(p1, p2, p3)

    @Composable
    private fun walletComponent(currentState: EmptyMarker) {
        val viewModel = second as WalletComponentViewModel
        val modifier = first as Modifier
        val state = currentState as LoadedBalances

        // Each callback is keyed on the view model, so the same view model reuses the callbacks
        // across recompositions and a new one rebuilds them.
        val balanceVisibilityChange: (Boolean) -> Unit = remember(viewModel) { { viewModel.onBalanceVisibilityChange(it) } }
        // Remembered function references to the view model's handlers
        val onAction: (MenuAction) -> Unit = remember(viewModel) { viewModel::onAction }
        val popupVisibilityChanged: (Boolean) -> Unit = remember(viewModel) { viewModel::onPopupVisibilityChanged }
        val cardExpandedOrCollapsed: (Boolean) -> Unit = remember(viewModel) { viewModel::onWalletCardExpandedOrCollapsed }
        WalletCard(
            modifier = modifier,
            state = state,
            onBalanceSwitch = balanceVisibilityChange,
            onAction = onAction,
            onPopupVisibilityChanged = popupVisibilityChanged,
            onWalletCardExpandedOrCollapsed = cardExpandedOrCollapsed
        )
    }

    @Composable
    private fun accountState(currentState: AccountState) {
        val priroVoRootViewModel = second as PriroVoRootViewModel
        // The description is resolved on every composition, and keying the remembered semantics
        // block on it rebuilds the block only when the text changes.
        val topMenuContentDesc = resolveString(currentComposer, R.string.ah_account_hub_topmenu_content_desc)
        val loadedWithIcon = currentState as LoadedWithIcon
        val modifier = first as Modifier
        val applyContentDescription: SemanticsPropertyReceiver.() -> Unit = remember(topMenuContentDesc) {
            { contentDescription = topMenuContentDesc }
        }
        // With mergeDescendants false, the footer's children keep their own semantics nodes under
        // this description.
        val mainModifierWithContentDesc = modifier.semantics(mergeDescendants = false, properties = applyContentDescription)

        val footerOnAction: (Any) -> Unit = remember(priroVoRootViewModel) {
            { priroVoRootViewModel.handleMenuAction(it) }
        }
        Footer(loadedWithIcon, mainModifierWithContentDesc, footerOnAction)
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun conditionalModifier(modifier: Modifier): Modifier {
        val actionHandler = first as (Any) -> Unit
        val subMenuItem = second as AlertIcon
        // Keyed on both captured values, so a changed handler or item yields a new click lambda;
        // each click calls the handler with the AlertIcon.
        val onClick: () -> Unit = remember(actionHandler, subMenuItem) { { actionHandler(subMenuItem) } }
        // This branch returns a Modifier, which reaches the caller through invoke as Any?.
        return modifier.clickable(onClick = onClick)
    }
}
