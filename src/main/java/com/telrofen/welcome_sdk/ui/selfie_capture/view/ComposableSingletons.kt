/*
 * Holds two composable lambdas with identical bodies. Each renders SelfieTutorialScreen with the
 * standard texts from map(false), two empty callbacks and true as the last argument.
 */
package com.telrofen.welcome_sdk.ui.selfie_capture.view

import androidx.compose.runtime.Composable
import com.telrofen.welcome_sdk.ui.selfie_capture.state.SelfieTutorialUiState

internal object ComposableSingletons {
    val lambda1: @Composable () -> Unit = {
        SelfieTutorialScreen(
            SelfieTutorialUiState.map(false),
            {},
            {},
            true
        )
    }

    val lambda2: @Composable () -> Unit = {
        SelfieTutorialScreen(
            SelfieTutorialUiState.map(false),
            {},
            {},
            true
        )
    }
}
