package com.salesforce.android.smi.ui.internal.screens.transcriptViewer

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import com.salesforce.android.smi.ui.internal.common.component.PermissionGateScope

/**
 * Save button inside the permission gate; clicking it requests the permissions.
 */
@Composable
internal fun PermissionGateScope.TranscriptPermissionGate() {
    // The click only requests permissions; this button shows the save icon but saves nothing
    // itself.
    IconButton(onClick = requestPermissions) {
        SaveTranscriptIcon()
    }
}
