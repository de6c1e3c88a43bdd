package com.salesforce.android.smi.ui.internal.common.domain.extensions

import com.salesforce.android.smi.network.data.domain.conversation.Conversation

/** True when the conversation's pre-chat form had fields that the user saw. */
val Conversation.hasVisiblePreChat: Boolean
    get() = preChatFields.orEmpty().any { !it.isHidden }

/** True when the user filled every visible pre-chat field that is required, and at least one field. */
val Conversation.hasCompletedFields: Boolean
    get() = preChatFields.orEmpty().filter { !it.isHidden }.let { fields ->
        fields.any { it.userInput.isNotBlank() } && fields.all { !it.required || it.userInput.isNotBlank() }
    }

/** True when the user had terms to accept before the conversation. */
val Conversation.isTermsAndConditionsEnabled: Boolean
    get() = termsAndConditions?.isTermsAndConditionsEnabled == true
