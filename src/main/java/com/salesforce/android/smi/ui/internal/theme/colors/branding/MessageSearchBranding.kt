/*
 * Holds the sixteen colors for message search: the input bar, highlight borders, search history,
 * results, the empty state, avatars and link text. The set can be built from color tokens, where
 * many slots collapse onto a few tokens. It can also come from per-slot Android color resources
 * inside composition. Both paths yield the same immutable data class, so callers can use either
 * one without changing how they read the colors.
 */
package com.salesforce.android.smi.ui.internal.theme.colors.branding

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.theme.colors.SMIColorTokens

/**
 * Agent and user highlight borders are separate fields, so they can differ even though the token
 * path gives both the same color.
 */
internal data class MessageSearchBranding(
    val inputBar: Color,
    val inputBackground: Color,
    val inputPlaceholder: Color,
    val highlightBorderAgent: Color,
    val highlightBorderUser: Color,
    val historyHeader: Color,
    val historyText: Color,
    val historyDismiss: Color,
    val resultText: Color,
    val resultTimestamp: Color,
    val emptyIcon: Color,
    val emptyHeader: Color,
    val emptyText: Color,
    val avatarIconForeground: Color,
    val avatarIconBackground: Color,
    val urlText: Color,
) {

    /**
     * Maps sixteen slots onto six tokens. For example, history header, history text, history
     * dismiss, result text, empty icon, empty header, empty text and avatar foreground all take
     * onSurface. Both borders take highlight, and only urlText uses secondary. Changing one token
     * therefore recolors every slot mapped to it. Slots that need to differ have to be set through
     * the primary constructor instead.
     */
    constructor(
        colorTokens: SMIColorTokens = SMIColorTokens(),
    ) : this(
        inputBar = colorTokens.onBackgroundSemiTransparent,
        inputBackground = colorTokens.surface,
        inputPlaceholder = colorTokens.onBackground,
        highlightBorderAgent = colorTokens.highlight,
        highlightBorderUser = colorTokens.highlight,
        historyHeader = colorTokens.onSurface,
        historyText = colorTokens.onSurface,
        historyDismiss = colorTokens.onSurface,
        resultText = colorTokens.onSurface,
        resultTimestamp = colorTokens.onBackground,
        emptyIcon = colorTokens.onSurface,
        emptyHeader = colorTokens.onSurface,
        emptyText = colorTokens.onSurface,
        avatarIconForeground = colorTokens.onSurface,
        avatarIconBackground = colorTokens.surface,
        urlText = colorTokens.secondary,
    )

    companion object {
        // Must run within composition because colorResource resolves against the current
        // configuration. Each slot has its own resource, so any one slot can be overridden without
        // affecting the others.
        @Composable
        fun defaultMessageSearchBranding(): MessageSearchBranding {
            return MessageSearchBranding(
                inputBar = colorResource(R.color.smi_message_search_input_bar),
                inputBackground = colorResource(R.color.smi_message_search_input_background),
                inputPlaceholder = colorResource(R.color.smi_message_search_input_placeholder),
                highlightBorderAgent = colorResource(R.color.smi_message_search_highlight_border_agent),
                highlightBorderUser = colorResource(R.color.smi_message_search_highlight_border_user),
                historyHeader = colorResource(R.color.smi_message_search_history_header),
                historyText = colorResource(R.color.smi_message_search_history_text),
                historyDismiss = colorResource(R.color.smi_message_search_history_dismiss),
                resultText = colorResource(R.color.smi_message_search_result_text),
                resultTimestamp = colorResource(R.color.smi_message_search_result_timestamp),
                emptyIcon = colorResource(R.color.smi_message_search_empty_icon),
                emptyHeader = colorResource(R.color.smi_message_search_empty_header),
                emptyText = colorResource(R.color.smi_message_search_empty_text),
                avatarIconForeground = colorResource(R.color.smi_message_search_avatar_icon_foreground),
                avatarIconBackground = colorResource(R.color.smi_message_search_avatar_icon_background),
                urlText = colorResource(R.color.smi_message_search_url_text),
            )
        }
    }
}
