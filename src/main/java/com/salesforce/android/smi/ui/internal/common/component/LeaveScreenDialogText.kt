package com.salesforce.android.smi.ui.internal.common.component

/**
 * A wrapper which represents the text elements in the leave screen dialog.
 */
data class LeaveScreenDialogText(
    val title: String,
    val subTitle: String,
    val leaveText: String,
    val cancelText: String,
    val loadingText: String? = null,
    val errorText: String? = null,
)
