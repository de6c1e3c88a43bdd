package com.salesforce.android.smi.ui.internal.theme.colors.branding

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.theme.colors.DefaultLightTokenPalette
import com.salesforce.android.smi.ui.internal.theme.colors.SMIColorTokens

/**
 * Holds every color the chat feed draws with. Instances come from two sources: the resource-based
 * defaultChatFeedBranding() and the token-based secondary constructor. A new field must be filled
 * in both, or one of them stops compiling. As a data class, two instances are equal only when all
 * fields match. copy() replaces single colors and keeps the rest from whichever source built the
 * instance.
 */
data class ChatFeedBranding(
    /**
     * The color of the background of the ChatFeed.
     */
    val chatBackground: Color,
    /**
     * The color of the background of the bubble of a sent message to the agent.
     */
    val sentBubbleBackground: Color,
    /**
     * The color of the text of a sent message to the agent.
     */
    val sentBubbleText: Color,
    /**
     * The color of the background of the bubble of a received message from the agent.
     */
    val receivedBubbleBackground: Color,
    /**
     * The color of the border of a received message from the agent.
     */
    val receivedBubbleBorder: Color,
    /**
     * The text color of a received message from the agent.
     */
    val receivedBubbleText: Color,
    /**
     * The link text color of a received message from the agent that uses markdown.
     */
    val receivedMarkdownLinkText: Color,
    /**
     * The code block background color of a received message from the agent that uses markdown.
     */
    val receivedMarkdownCodeBackground: Color,
    /**
     * The text color for the code blocks of a received message from the agent that uses markdown.
     */
    val receivedMarkdownCodeText: Color,
    /**
     * The horizontal rule color of a received message from the agent that uses markdown.
     */
    val receivedMarkdownHorizontalRule: Color,
    /**
     * The color of the background of the avatar of the agent.
     */
    val avatarBackground: Color,
    /**
     * The color of the foreground of the avatar of the agent.
     */
    val avatarForeground: Color,
    /**
     * The color of the timestamp of a message.
     */
    val timestamp: Color,
    /**
     * The color of the chat separators.
     */
    val chatSeparator: Color,
    /**
     * The color of the icon background of an unknown entry error.
     */
    val unknownEntryErrorIconBackground: Color,
    /**
     * The color of the typing indicator text.
     */
    val typingIndicatorText: Color,
    /**
     * The color of the banner text.
     */
    val bannerText: Color,
    /**
     * The color of the banner background.
     */
    val bannerBackground: Color,
    /**
     * The text color of the title of a list picker message.
     */
    val listPickerTitleText: Color,
    /**
     * The background color of the title of a list picker message.
     */
    val listPickerTitleBackground: Color,
    /**
     * The color of the default state of the buttons of the camera.
     */
    val cameraButtonActive: Color,
    /**
     * The background color of the default state of the buttons of the camera.
     */
    val cameraButtonBgActive: Color,
    /**
     * The color of the focused state of the buttons of the camera.
     */
    val cameraButtonFocused: Color,
    /**
     * The background color of the focused state of the buttons of the camera.
     */
    val cameraButtonBgFocused: Color,
    /**
     * The color of the pressed state of the buttons of the camera.
     */
    val cameraButtonPressed: Color,
    /**
     * The background color of the pressed state of the buttons of the camera.
     */
    val cameraButtonBgPressed: Color,
    /**
     * The background color of a placeholder in the feed.
     */
    val placeholderBackground: Color,
    /**
     * The color of the progress indicator text.
     */
    val progressIndicatorText: Color,
    /**
     * The color of the progress indicator inner circle.
     */
    val progressIndicatorIconInner: Color,
    /**
     * The color of the progress indicator outer circle.
     */
    val progressIndicatorIconOuter: Color,
    /**
     * The color of the background of the notification badge.
     */
    val notificationBadgeBackground: Color,
    /**
     * The color of the outline of the notification badge.
     */
    val notificationBadgeOutline: Color,
    /**
     * The color of the icon of the notification badge.
     */
    val notificationBadgeIcon: Color,
    /**
     * The color of the background of the notification badge counter.
     */
    val notificationBadgeCounterBackground: Color,
    /**
     * The color of the text of the notification badge counter.
     */
    val notificationBadgeCounterText: Color,
    /**
     * The color of the CSV file format icon.
     */
    val fileIconCsv: Color,
    /**
     * The color of the XML file format icon.
     */
    val fileIconXml: Color,
    /**
     * The color of the Word file format icon.
     */
    val fileIconWord: Color,
    /**
     * The color of the TXT file format icon.
     */
    val fileIconTxt: Color,
    /**
     * The color of the Excel file format icon.
     */
    val fileIconXls: Color,
    /**
     * The text color of the citations source button.
     */
    val citationButtonText: Color,
    /**
     * The color of the background of the citations source button.
     */
    val citationButtonBackground: Color,
) {
    companion object {
        @Composable
        fun defaultChatFeedBranding(): ChatFeedBranding {
            // Unlike the token constructor, each field here reads its own color resource, so any
            // one color can be changed without touching the others. placeholderBackground is the
            // exception to the naming pattern: it reads smi_icon_background_secondary rather than
            // a placeholder-named resource, so editing that resource also changes the placeholder.
            // The file icon colors also come from resources here, so they follow resource
            // qualifiers instead of staying fixed as they do in the token constructor.
            return ChatFeedBranding(
                chatBackground = colorResource(id = R.color.smi_chat_background),
                sentBubbleBackground = colorResource(id = R.color.smi_sent_bubble_background),
                sentBubbleText = colorResource(id = R.color.smi_sent_bubble_text),
                receivedBubbleBackground = colorResource(id = R.color.smi_received_bubble_background),
                receivedBubbleBorder = colorResource(id = R.color.smi_received_bubble_border),
                receivedBubbleText = colorResource(id = R.color.smi_received_bubble_text),
                receivedMarkdownLinkText = colorResource(id = R.color.smi_received_markdown_link_text),
                receivedMarkdownCodeBackground = colorResource(id = R.color.smi_received_markdown_code_background),
                receivedMarkdownCodeText = colorResource(id = R.color.smi_received_markdown_code_text),
                receivedMarkdownHorizontalRule = colorResource(id = R.color.smi_received_markdown_horizontal_rule),
                avatarBackground = colorResource(id = R.color.smi_avatar_background),
                avatarForeground = colorResource(id = R.color.smi_avatar_foreground),
                timestamp = colorResource(id = R.color.smi_timestamp),
                chatSeparator = colorResource(id = R.color.smi_chat_separator),
                unknownEntryErrorIconBackground = colorResource(id = R.color.smi_unknown_entry_error_icon_background),
                typingIndicatorText = colorResource(id = R.color.smi_typing_indicator_text),
                bannerText = colorResource(id = R.color.smi_banner_text),
                bannerBackground = colorResource(id = R.color.smi_banner_background),
                listPickerTitleText = colorResource(id = R.color.smi_list_picker_title_text),
                listPickerTitleBackground = colorResource(id = R.color.smi_list_picker_title_background),
                cameraButtonActive = colorResource(id = R.color.smi_camera_button_active),
                cameraButtonBgActive = colorResource(id = R.color.smi_camera_button_bg_active),
                cameraButtonFocused = colorResource(id = R.color.smi_camera_button_focused),
                cameraButtonBgFocused = colorResource(id = R.color.smi_camera_button_bg_focused),
                cameraButtonPressed = colorResource(id = R.color.smi_camera_button_pressed),
                cameraButtonBgPressed = colorResource(id = R.color.smi_camera_button_bg_pressed),
                placeholderBackground = colorResource(id = R.color.smi_icon_background_secondary),
                progressIndicatorText = colorResource(id = R.color.smi_progress_indicator_text),
                progressIndicatorIconInner = colorResource(id = R.color.smi_progress_indicator_icon_inner),
                progressIndicatorIconOuter = colorResource(id = R.color.smi_progress_indicator_icon_outer),
                notificationBadgeBackground = colorResource(id = R.color.smi_notification_badge_background),
                notificationBadgeOutline = colorResource(id = R.color.smi_notification_badge_outline),
                notificationBadgeIcon = colorResource(id = R.color.smi_notification_badge_icon),
                notificationBadgeCounterBackground = colorResource(id = R.color.smi_notification_badge_counter_background),
                notificationBadgeCounterText = colorResource(id = R.color.smi_notification_badge_counter_text),
                fileIconCsv = colorResource(id = R.color.smi_color_file_icon_csv),
                fileIconXml = colorResource(id = R.color.smi_color_file_icon_xml),
                fileIconWord = colorResource(id = R.color.smi_color_file_icon_word),
                fileIconTxt = colorResource(id = R.color.smi_color_file_icon_txt),
                fileIconXls = colorResource(id = R.color.smi_color_file_icon_excel),
                citationButtonText = colorResource(id = R.color.smi_citations_source_button_text),
                citationButtonBackground = colorResource(id = R.color.smi_citations_source_button_background)
            )
        }
    }

    // Builds the branding from a token set alone, with no Compose or resource access, so it can
    // run outside a composition; with no argument it uses the SMIColorTokens() defaults. Each
    // field maps to a shared semantic token rather than a color of its own, so fields bound to the
    // same token always move together. For example, the sent bubble and the avatar both use
    // secondary and onSecondary, the banner swaps background and onBackground, and all three
    // progress indicator colors are onSurface. Changing one token therefore restyles every field
    // mapped to it. The file icon colors ignore colorTokens and always come from
    // DefaultLightTokenPalette, so they stay the same under any custom token set. CSV and Excel
    // icons share green60 and cannot be told apart by color.
    constructor(colorTokens: SMIColorTokens = SMIColorTokens()) : this(
        chatBackground = colorTokens.background ,
        sentBubbleBackground = colorTokens.secondary,
        sentBubbleText = colorTokens.onSecondary,
        receivedBubbleBackground = colorTokens.surface,
        receivedBubbleBorder = colorTokens.surfaceVariant,
        receivedBubbleText = colorTokens.onSurface,
        receivedMarkdownLinkText = colorTokens.onSecondary,
        receivedMarkdownCodeBackground = colorTokens.onBackgroundSemiTransparent ,
        receivedMarkdownCodeText = colorTokens.onPrimary,
        receivedMarkdownHorizontalRule = colorTokens.background,
        avatarBackground = colorTokens.secondary,
        avatarForeground = colorTokens.onSecondary,
        timestamp = colorTokens.onBackground,
        chatSeparator = colorTokens.onBackgroundSemiTransparent,
        unknownEntryErrorIconBackground = colorTokens.error,
        typingIndicatorText = colorTokens.onBackground,
        bannerText = colorTokens.background,
        bannerBackground = colorTokens.onBackground,
        listPickerTitleText = colorTokens.onSurface ,
        listPickerTitleBackground = colorTokens.surface,
        cameraButtonActive = colorTokens.onSecondary,
        cameraButtonBgActive = colorTokens.onSecondaryTransparent,
        cameraButtonFocused = colorTokens.secondary,
        cameraButtonBgFocused = colorTokens.onSecondarySemiTransparent,
        cameraButtonPressed = colorTokens.secondary,
        cameraButtonBgPressed = colorTokens.onSecondary,
        placeholderBackground = colorTokens.background,
        progressIndicatorText = colorTokens.onSurface,
        progressIndicatorIconInner = colorTokens.onSurface,
        progressIndicatorIconOuter = colorTokens.onSurface,
        notificationBadgeBackground = colorTokens.surface,
        notificationBadgeOutline = colorTokens.surfaceVariant,
        notificationBadgeIcon = colorTokens.onSurface,
        notificationBadgeCounterBackground = colorTokens.error,
        notificationBadgeCounterText = colorTokens.surface,
        fileIconCsv = DefaultLightTokenPalette.green60,
        fileIconXml = DefaultLightTokenPalette.orange40,
        fileIconWord = DefaultLightTokenPalette.blue40,
        fileIconTxt = DefaultLightTokenPalette.yellow60,
        fileIconXls = DefaultLightTokenPalette.green60,
        citationButtonText = colorTokens.onSurface ,
        citationButtonBackground = colorTokens.surfaceSecondaryVariant
    )
}
