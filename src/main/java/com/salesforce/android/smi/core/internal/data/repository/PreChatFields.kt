package com.salesforce.android.smi.core.internal.data.repository

import com.salesforce.android.smi.network.data.domain.prechat.PreChatField

/** The pre-chat fields with the hidden ones after them, as RemoteConfiguration.getCombinedPreChatFields gives them. */
internal fun List<PreChatField>.getCombinedPreChatFields(hiddenPreChatFields: List<PreChatField>): List<PreChatField> =
    this + hiddenPreChatFields
