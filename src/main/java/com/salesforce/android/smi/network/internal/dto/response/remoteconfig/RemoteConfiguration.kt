package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions.TermsAndConditions

/** The deployment's configuration as the messaging service gives it: its pre-chat form, terms and fallback message. */
data class RemoteConfiguration(
    val name: String?,
    val deploymentType: String?,
    val language: String?,
    val preChatFields: List<PreChatField> = emptyList(),
    val hiddenPreChatFields: List<PreChatField> = emptyList(),
    val termsAndConditions: TermsAndConditions? = null,
    val fallbackMessage: FallbackMessageConfiguration? = null,
) {
    /** True when the form has hidden fields only, so the user is asked nothing. */
    val isOnlyHiddenPreChatEnabled: Boolean get() = preChatFields.isEmpty() && hiddenPreChatFields.isNotEmpty()

    /** True when the deployment shows its fallback message instead of the chat. */
    fun isFallbackEnabled(): Boolean = fallbackMessage?.isEnabled == true

    fun getCombinedPreChatFields(): List<PreChatField> = preChatFields + hiddenPreChatFields
}
