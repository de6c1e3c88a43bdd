/*
 * Holds fixed composable lambdas that render ServiceUnavailableBanner for each
 * NetworkIndicatorState, so every banner state can be shown on its own.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component

import androidx.compose.runtime.Composable
import com.salesforce.android.smi.ui.internal.common.domain.NetworkIndicatorManager

internal object `ComposableSingletons$ServiceUnavailableBannerKt` {
    /**
     * None pairs with false, the only case here where the second argument is false.
     */
    val lambda_1: @Composable (() -> Unit) =
        { ServiceUnavailableBanner(NetworkIndicatorManager.NetworkIndicatorState.None, false) }

    /**
     * Disconnected with true.
     */
    val lambda_2: @Composable (() -> Unit) =
        { ServiceUnavailableBanner(NetworkIndicatorManager.NetworkIndicatorState.Disconnected, true) }

    /**
     * Connected with true, which differs from lambda_2 only in state.
     */
    val lambda_3: @Composable (() -> Unit) =
        { ServiceUnavailableBanner(NetworkIndicatorManager.NetworkIndicatorState.Connected, true) }
}
