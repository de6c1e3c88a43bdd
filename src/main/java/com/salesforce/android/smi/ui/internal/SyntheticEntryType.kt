/*
 * Lists two entry kinds, PreChatReceipt and DateBreakHeader, as a closed set that a when
 * expression can match exhaustively.
 */
package com.salesforce.android.smi.ui.internal

internal enum class SyntheticEntryType {
    PreChatReceipt,
    DateBreakHeader
}
