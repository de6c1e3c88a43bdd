package com.salesforce.android.smi.ui.internal.common.domain.extensions

import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.RemoteConfiguration

/** True when the pre-chat form has hidden fields only, so the user is asked nothing. */
fun RemoteConfiguration.isOnlyHiddenPreChatEnabled(): Boolean = isOnlyHiddenPreChatEnabled

/** True when the user has terms to accept before the conversation. */
fun RemoteConfiguration.isTermsAndConditionsEnabled(): Boolean = termsAndConditions?.isTermsAndConditionsEnabled == true

/** True when the pre-chat form has fields that the user fills. */
fun RemoteConfiguration.isVisiblePreChatFormEnabled(): Boolean = preChatFields.isNotEmpty()
