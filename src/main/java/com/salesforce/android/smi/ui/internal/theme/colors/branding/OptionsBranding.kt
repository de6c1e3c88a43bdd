/*
 * Holds the colors for the chat options area: the participant client menu and its buttons, the
 * end-chat confirmation dialog, and a nested message search branding. There are two ways to build
 * it. The secondary constructor derives every color from one SMIColorTokens palette. The
 * companion's defaultOptionsBranding reads each color from a named Android color resource instead.
 * Because this is a data class, an existing instance can have single colors changed with copy
 * without rebuilding the rest.
 */
package com.salesforce.android.smi.ui.internal.theme.colors.branding

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.theme.colors.SMIColorTokens
import resources.colorFromResource

/**
 * The primary constructor has no default values, so a direct call must supply all nineteen
 * arguments: messageSearch plus eighteen colors. Equality and copy cover all nineteen.
 */
internal data class OptionsBranding(
    val messageSearch: MessageSearchBranding,
    val participantClientMenuBackground: Color,
    val participantClientMenuItemText: Color,
    val participantClientMenuItemBackground: Color,
    val participantClientMenuItemIcon: Color,
    val participantClientMenuSearchIcon: Color,
    val participantClientMenuItemFocusBackground: Color,
    val participantClientMenuButton: Color,
    val participantClientMenuButtonBorder: Color,
    val participantClientMenuButtonText: Color,
    val participantClientMenuButtonSelected: Color,
    val endChatConfirmationBackground: Color,
    val endChatConfirmationText: Color,
    val endChatConfirmationButtonBackground: Color,
    val endChatConfirmationButtonText: Color,
    val endChatConfirmationButtonBorder: Color,
    val endChatConfirmationButtonCancelBackground: Color,
    val endChatConfirmationButtonCancelText: Color,
    val endChatConfirmationButtonCancelBorder: Color,
) {
    /**
     * Colors are mapped by role, so several fields share a token. For example, secondary fills the
     * item icon, the search icon, and both the background and border of the confirm button, so
     * that button's border matches its fill. Its text uses onSecondary to stand out against that
     * fill. The same tokens object is passed to MessageSearchBranding, so both follow one palette.
     * With no argument, SMIColorTokens() is used as the palette.
     */
    internal constructor(
        colorTokens: SMIColorTokens = SMIColorTokens()
    ) : this(
        messageSearch = MessageSearchBranding(colorTokens),
        participantClientMenuBackground = colorTokens.background,
        participantClientMenuItemText = colorTokens.onSurface,
        participantClientMenuItemBackground = colorTokens.surface,
        participantClientMenuItemIcon = colorTokens.secondary,
        participantClientMenuSearchIcon = colorTokens.secondary,
        participantClientMenuItemFocusBackground = colorTokens.onSurfaceVariant,
        participantClientMenuButton = colorTokens.surface,
        participantClientMenuButtonBorder = colorTokens.surfaceVariant,
        participantClientMenuButtonText = colorTokens.onSurface,
        participantClientMenuButtonSelected = colorTokens.onSurfaceVariant,
        endChatConfirmationBackground = colorTokens.background,
        endChatConfirmationText = colorTokens.onSurface,
        endChatConfirmationButtonBackground = colorTokens.secondary,
        endChatConfirmationButtonText = colorTokens.onSecondary,
        endChatConfirmationButtonBorder = colorTokens.secondary,
        endChatConfirmationButtonCancelBackground = colorTokens.surface,
        endChatConfirmationButtonCancelText = colorTokens.onSurface,
        endChatConfirmationButtonCancelBorder = colorTokens.onSurface,
    )

    /**
     * Holds the resource-based builder. The token-based path is the secondary constructor above.
     */
    companion object {
        // Marked @Composable because it makes the colorFromResource calls, so callers must
        // themselves be composable functions. Each color is resolved once, at the time of the
        // call. The nested messageSearch likewise comes from its own resource-based default, not
        // from a token palette.
        @Composable
        fun defaultOptionsBranding() = OptionsBranding(
            messageSearch = MessageSearchBranding.defaultMessageSearchBranding(),
            participantClientMenuBackground = R.color.smi_participant_client_menu_background.colorFromResource(),
            participantClientMenuItemText = R.color.smi_participant_client_menu_item_text.colorFromResource(),
            participantClientMenuItemBackground = R.color.smi_participant_client_menu_item_background.colorFromResource(),
            participantClientMenuItemIcon = R.color.smi_participant_client_menu_item_icon.colorFromResource(),
            participantClientMenuSearchIcon = R.color.smi_participant_client_menu_search_icon.colorFromResource(),
            participantClientMenuItemFocusBackground = R.color.smi_participant_client_menu_item_focus_background.colorFromResource(),
            participantClientMenuButton = R.color.smi_participant_client_menu_button.colorFromResource(),
            participantClientMenuButtonBorder = R.color.smi_participant_client_menu_button_border.colorFromResource(),
            participantClientMenuButtonText = R.color.smi_participant_client_menu_button_text.colorFromResource(),
            participantClientMenuButtonSelected = R.color.smi_participant_client_menu_button_selected.colorFromResource(),
            endChatConfirmationBackground = R.color.smi_end_chat_confirmation_background.colorFromResource(),
            endChatConfirmationText = R.color.smi_end_chat_confirmation_text.colorFromResource(),
            endChatConfirmationButtonBackground = R.color.smi_end_chat_confirmation_button_background.colorFromResource(),
            endChatConfirmationButtonText = R.color.smi_end_chat_confirmation_button_text.colorFromResource(),
            endChatConfirmationButtonBorder = R.color.smi_end_chat_confirmation_button_border.colorFromResource(),
            endChatConfirmationButtonCancelBackground = R.color.smi_end_chat_confirmation_button_cancel_background.colorFromResource(),
            endChatConfirmationButtonCancelText = R.color.smi_form_confirmation_button_cancel_text.colorFromResource(),
            endChatConfirmationButtonCancelBorder = R.color.smi_form_confirmation_button_cancel_border.colorFromResource(),
        )
    }
}
