package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

/** The message shown instead of the chat when the deployment says so: whether it is on, and its text. */
data class FallbackMessageConfiguration(
    val isEnabled: Boolean,
    val content: String?,
)
