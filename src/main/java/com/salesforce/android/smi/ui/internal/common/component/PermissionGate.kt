/*
 * Gates an action behind an optional Android runtime permission and hands that action to the
 * content through PermissionGateScope. The permission state is read on first composition, the
 * activity-result launcher receives the answer to a request, and the click lambda either starts
 * that request or calls a callback directly when no permission is set.
 */
package com.salesforce.android.smi.ui.internal.common.component

import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat

/**
 * Exposes an action through [PermissionGateScope] that requests [permission] (if any) and then
 * calls [onGranted] or [onDenied] based on the result of that request.
 */
@Composable
fun PermissionGate(
    permission: String?,
    onDenied: () -> Unit,
    onGranted: () -> Unit,
    content: @Composable PermissionGateScope.() -> Unit,
) {
    val context = LocalContext.current
    // This is remembered without a key, so it is computed once and afterwards changed only by the
    // launcher result.
    var hasPermission by remember {
        mutableStateOf(
            permission == null || ContextCompat.checkSelfPermission(
                context,
                permission
            ) == PackageManager.PERMISSION_GRANTED
        )
    }

    val launcher =
        rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {
            hasPermission = it
            if (it) onGranted() else onDenied()
        }

    // With a permission set, each click launches the request, so the callbacks come from the
    // result rather than the stored flag.
    val onClick = {
        if (permission != null) {
            launcher.launch(permission)
        } else {
            when (hasPermission) {
                true -> onGranted()
                false -> onDenied()
            }
        }
    }

    PermissionGateScope(onClick).content()
}
