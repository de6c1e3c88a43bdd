package com.salesforce.android.smi.ui.internal.common.component

/** What a [PermissionGate]'s content may do: ask for the gate's permission and go on to its action. */
class PermissionGateScope(val requestPermissions: () -> Unit)
