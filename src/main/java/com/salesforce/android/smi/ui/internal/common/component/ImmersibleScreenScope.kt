/*
 * Bundles the immersive-mode flag with callbacks to toggle it and show snackbar messages.
 */
package com.salesforce.android.smi.ui.internal.common.component

internal data class ImmersibleScreenScope(
    val isInImmersiveMode: Boolean,
    val toggleMode: () -> Unit,
    val showSnackBar: (String) -> Unit
)
