/*
 * Exposes two internal composable lambdas, each of which just calls one help dialog content
 * function.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.runtime.Composable

object HelpDialogLambdas {

    internal val lambda1: @Composable () -> Unit = { HelpDialogContentLambda.HelpDialogContent() }

    internal val lambda2: @Composable () -> Unit = { HelpDialogDefaultLambda.Content() }
}
