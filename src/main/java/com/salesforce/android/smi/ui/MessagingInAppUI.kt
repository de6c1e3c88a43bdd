package com.salesforce.android.smi.ui

import androidx.compose.runtime.Composable
import com.salesforce.android.smi.ui.internal.InternalMessagingInAppUI

/**
 * Programmatically launch the In-App messaging UI
 */
@Composable
fun MessagingInAppUI(
    uiClient: UIClient,
    onExit: () -> Unit,
) = InternalMessagingInAppUI(
    uiClient = uiClient,
    onExit = onExit
)
