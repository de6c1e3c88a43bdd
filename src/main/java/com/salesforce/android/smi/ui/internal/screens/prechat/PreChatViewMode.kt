package com.salesforce.android.smi.ui.internal.screens.prechat

/**
 * The states the pre-chat screen can be shown in, each with its numeric value.
 */
internal enum class PreChatViewMode(val value: Int) {
    /**
     * Values run 0 to 2 in declaration order, so each equals its constant's ordinal.
     */
    ConversationStart(0),
    SessionStart(1),
    SubmissionReceipt(2),
}
