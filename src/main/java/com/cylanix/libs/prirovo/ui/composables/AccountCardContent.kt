/*
 * Renders an account card as a full-width column on the theme's card background, holding an
 * expandable wallet, a wallet section with a popup, and the wallet balance, all built from one
 * LoadedBalances state. The instance is itself a three-argument function: invoke hands its
 * arguments to the stored content lambda, so it can stand in for column content. Expansion and
 * popup visibility live in caller-owned MutableState flags, and the two child toggles flip them.
 */
package com.cylanix.libs.prirovo.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.cylanix.libs.prirovo.state.LoadedBalances
import theme.LocalThemeColors

class AccountCardContent(
    val state: LoadedBalances,
    val onAction: (Any) -> Unit,
    val onSelect: (Any) -> Unit,
    val isExpanded: MutableState<Boolean>,
    val isPopupShown: MutableState<Boolean>
) : Function3<Any?, Any?, Any?, Any?> {

    // At runtime a composable ColumnScope.() -> Unit lambda takes (ColumnScope, Composer, changed).
    private val content: @Composable ColumnScope.() -> Unit = { Content() }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? =
        (content as Function3<Any?, Any?, Any?, Any?>).invoke(p1, p2, p3)

    @Composable
    fun ColumnScope.Content() {
        val colors = LocalThemeColors.current
        Column(modifier = Modifier.background(colors.cardBackground).fillMaxWidth()) {
            // Reading the flag here makes this column recompose whenever the toggle flips it.
            val expandedFlag = isExpanded.value
            // For example, a false flag becomes true, and the wallet then recomposes as expanded.
            val expandableWalletOnAction: () -> Unit = remember { { isExpanded.value = !isExpanded.value } }
            // The wallet's onSelect receives this card's onAction, while WalletSection below
            // receives onSelect.
            ExpandableWallet(
                state = state,
                onAction = expandableWalletOnAction,
                onSelect = onAction,
                isExpanded = expandedFlag
            )

            val shownFlag = isPopupShown.value
            val walletSectionOnAction: () -> Unit = remember { { isPopupShown.value = !isPopupShown.value } }
            WalletSection(
                state = state,
                onAction = walletSectionOnAction,
                onSelect = onSelect,
                isShown = shownFlag
            )

            // The balance gets no flag, only the state and onSelect.
            WalletBalance(state = state, onSelect = onSelect)
        }
    }
}
