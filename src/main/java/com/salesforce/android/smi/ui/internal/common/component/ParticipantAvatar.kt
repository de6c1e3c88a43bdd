/*
 * Draws a round avatar for a chat participant, chosen by role. Agents and any other unlisted role
 * get their initials as text, while end users and chatbots get a tinted theme icon.
 * ParticipantAvatar and ParticipantMoreAvatar are the public entry points, and both go through
 * AvatarContainer, which fixes the size and hides the avatar's semantics. For initials,
 * AgentAvatar holds the text style in Compose state and shrinks it from the text layout callback
 * until the text fits, keeping it invisible until then. The previews render the private pieces
 * directly under SMITheme with sample colors and names.
 */
package com.salesforce.android.smi.ui.internal.common.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.salesforce.android.smi.network.data.domain.participant.ParticipantRoleType
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.domain.extensions.initials
import com.salesforce.android.smi.ui.internal.common.domain.extensions.tintable
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.icons

import java.util.logging.Level
import java.util.logging.Logger

/**
 * Public avatar for one participant. The defaults are a 32 dp box with a 32 sp labelLarge style
 * and the chat feed branding colors, and callers may override any of them. The name is used only
 * for the initials path.
 */
@Composable
@Suppress("LongMethod", "LongParameterList")
fun ParticipantAvatar(
    name: String,
    roleType: ParticipantRoleType,
    isVisible: Boolean = true,
    size: Dp = SMIDimens.Icon.dp32,
    textStyle: TextStyle = MaterialTheme.typography.labelLarge.copy(fontSize = 32.sp),
    foregroundColor: Color = MaterialTheme.branding.chatFeed.avatarForeground,
    backgroundColor: Color = MaterialTheme.branding.chatFeed.avatarBackground
) {
    // The container is composed even when isVisible is false, so a hidden avatar still takes up
    // its full size and leaves surrounding layout unchanged; only its content is skipped.
    AvatarContainer(size = size) {
        if (isVisible) {
            when (roleType) {
                ParticipantRoleType.Agent -> {
                    AgentAvatar(
                        name = name,
                        size = size,
                        textStyle = textStyle,
                        foregroundColor = foregroundColor,
                        backgroundColor = backgroundColor
                    )
                }

                ParticipantRoleType.EndUser -> {
                    EndUserAvatar(
                        size = size,
                        foregroundColor = foregroundColor,
                        backgroundColor = backgroundColor
                    )
                }

                ParticipantRoleType.Chatbot -> {
                    ChatBotAvatar(
                        size = size,
                        foregroundColor = foregroundColor,
                        backgroundColor = backgroundColor
                    )
                }

                else -> {
                    // Any role other than Agent, EndUser or Chatbot falls back to initials,
                    // rendered exactly as for Agent.
                    AgentAvatar(
                        name = name,
                        size = size,
                        textStyle = textStyle,
                        foregroundColor = foregroundColor,
                        backgroundColor = backgroundColor
                    )
                }
            }
        }
    }
}

/**
 * Shared wrapper that gives every avatar a fixed square size and applies the same semantics
 * treatment, so callers get identical sizing and accessibility behavior whatever the content.
 */
@Composable
private fun AvatarContainer(
    size: Dp,
    content: @Composable () -> Unit
) {
    // clearAndSetSemantics with an empty block removes the semantics of everything inside,
    // including the icons' content descriptions. Avatars placed through this container are
    // therefore skipped by screen readers, while the previews, which call the inner composables
    // directly, keep them.
    Box(
        modifier = Modifier
            .clearAndSetSemantics { }
            .size(size)
    ) {
        content()
    }
}

/**
 * Initials inside a filled circle. The font is fitted by repeated layout passes driven by two
 * pieces of state, instead of being measured up front.
 */
@Composable
private fun AgentAvatar(
    name: String,
    size: Dp,
    textStyle: TextStyle,
    foregroundColor: Color = MaterialTheme.branding.chatFeed.avatarForeground,
    backgroundColor: Color = MaterialTheme.branding.chatFeed.avatarBackground
) {
    Box(
        modifier = Modifier
            .background(backgroundColor, CircleShape)
            .size(size),
        contentAlignment = Alignment.Center
    ) {
        // Keyed on name and textStyle, so a new name or style restarts fitting from the caller's
        // full-size style and hides the text again.
        var styleState by remember(name, textStyle) { mutableStateOf(textStyle) }
        // Starts false and becomes true once fitting is finished. The draw modifier below draws
        // the text only while it is true, so the intermediate oversized passes are never painted.
        var isOverflowing by remember(name, textStyle) { mutableStateOf(false) }
        val text = name.initials

        // softWrap false and maxLines 1 keep the initials on a single line, so a font that is too
        // large shows up as visual overflow in the layout result instead of wrapping to a second
        // line.
        Text(
            text = text,
            modifier = Modifier
                .drawWithContent { if (isOverflowing) drawContent() },
            color = foregroundColor,
            textAlign = TextAlign.Center,
            lineHeight = styleState.lineHeight,
            softWrap = false,
            maxLines = 1,
            // Shrinks the text while it overflows, then reveals it once it fits
            onTextLayout = { result ->
                if (styleState.fontSize > MIN_FONT_SIZE && result.hasVisualOverflow) {
                    // Logs the current font size at INFO on every shrink step, so a long name can
                    // log several lines before it fits.
                    logger.log(
                        Level.INFO,
                        "Overflow. Apply Scale: ${styleState.fontSize}"
                    )
                    // Writing the state recomposes the Text and lays it out again, which calls
                    // this callback once more. The loop runs until the text fits or the font
                    // reaches MIN_FONT_SIZE. Example with the 32 sp default: 32, then 27.2, then
                    // 23.12. If 23.12 sp first fits, the else branch shrinks once more to about
                    // 19.65 sp and reveals the text.
                    styleState = styleState.scale()
                } else {
                    // The extra shrink happens only the first time the text fits, leaving a margin
                    // inside the circle. The relayout it causes is smaller still, so it fits again
                    // and reaches this branch with the flag already true, and nothing more is
                    // scaled.
                    if (!isOverflowing) {
                        logger.log(Level.INFO, "Avatar fits. Apply Padding")
                        styleState = styleState.scale()
                    }
                    // Also reached when the font is at or below 4 sp but still overflowing, so the
                    // loop stops and the text is revealed even though it does not fit.
                    isOverflowing = true
                }
            },
            style = styleState
        )
    }
}

/**
 * Returns a copy with fontSize and lineHeight both multiplied by scaleFactor and alignment forced
 * to Center. With the default 0.85, 32 sp becomes 27.2 sp. Each call compounds, so two calls give
 * about 0.72 of the start size.
 */
private fun TextStyle.scale(scaleFactor: Float = 0.85f): TextStyle = copy(
    fontSize = fontSize * scaleFactor,
    textAlign = TextAlign.Center,
    lineHeight = lineHeight * scaleFactor
)

@Composable
private fun EndUserAvatar(
    size: Dp,
    foregroundColor: Color = MaterialTheme.branding.chatFeed.avatarForeground,
    backgroundColor: Color = MaterialTheme.branding.chatFeed.avatarBackground
) {
    // Modifier order matters here. The background is applied after size, so it fills the whole
    // circle, and the 8 dp padding that follows insets only the icon inside that circle.
    Icon(
        painter = MaterialTheme.icons.userAvatar,
        tint = tintable(foregroundColor, MaterialTheme.icons.userAvatar),
        contentDescription = stringResource(R.string.smi_message_search_user_avatar_accessibility),
        modifier = Modifier
            .size(size)
            .background(backgroundColor, CircleShape)
            .padding(SMIDimens.Padding.dp8)
    )
}

@Composable
private fun ChatBotAvatar(
    size: Dp,
    foregroundColor: Color = MaterialTheme.branding.chatFeed.avatarForeground,
    backgroundColor: Color = MaterialTheme.branding.chatFeed.avatarBackground
) {
    // Unlike EndUserAvatar there is no padding, so the bot icon spans the full size of its circle.
    Icon(
        painter = MaterialTheme.icons.botAvatar,
        tint = tintable(foregroundColor, MaterialTheme.icons.botAvatar),
        contentDescription = stringResource(R.string.smi_message_search_agent_bot_accessibility),
        modifier = Modifier
            .size(size)
            .background(backgroundColor, CircleShape)
    )
}

/**
 * Placeholder avatar with an add icon, always in the chat feed branding colors rather than
 * caller-supplied ones. It uses 4 dp of inner padding, half that of the end-user icon. Its content
 * description is cleared by AvatarContainer.
 */
@Composable
fun ParticipantMoreAvatar(
    size: Dp = SMIDimens.Icon.dp32
) {
    AvatarContainer(
        size = size
    ) {
        Icon(
            painter = MaterialTheme.icons.add,
            tint = tintable(MaterialTheme.branding.chatFeed.avatarForeground, MaterialTheme.icons.add),
            contentDescription = stringResource(R.string.smi_message_search_user_avatar_accessibility),
            modifier = Modifier
                .size(size)
                .background(MaterialTheme.branding.chatFeed.avatarBackground, CircleShape)
                .padding(SMIDimens.Padding.dp4)
        )
    }
}

/**
 * Preview of the end-user icon at 32 dp with four foreground and background pairings, to compare
 * the tint against different fills.
 */
@Preview(showBackground = true)
@Composable
@ExcludeFromJacocoGeneratedReport
private fun ParticipantAvatarPreview() {
    SMITheme {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(SMIDimens.Padding.dp8),
            verticalArrangement = Arrangement.spacedBy(48.dp)
        ) {
            EndUserAvatar(
                size = SMIDimens.Icon.dp32,
                foregroundColor = MaterialTheme.colorScheme.error,
                backgroundColor = MaterialTheme.colorScheme.background
            )

            EndUserAvatar(
                size = SMIDimens.Icon.dp32,
                foregroundColor = MaterialTheme.colorScheme.error,
                backgroundColor = MaterialTheme.colorScheme.surfaceVariant
            )

            EndUserAvatar(
                size = SMIDimens.Icon.dp32,
                foregroundColor = MaterialTheme.colorScheme.error,
                backgroundColor = MaterialTheme.colorScheme.primaryContainer
            )
            EndUserAvatar(
                size = SMIDimens.Icon.dp32,
                foregroundColor = MaterialTheme.colorScheme.background,
                backgroundColor = MaterialTheme.colorScheme.error
            )
        }
    }
}

/**
 * Preview at 25 dp, smaller than the default, pairing the end-user icon with an initials avatar
 * that has to fit into the smaller circle.
 */
@Preview(showBackground = true)
@Composable
@ExcludeFromJacocoGeneratedReport
private fun ParticipantAvatarMiniPreview() {
    SMITheme {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(SMIDimens.Padding.dp8),
            verticalArrangement = Arrangement.spacedBy(48.dp)
        ) {
            EndUserAvatar(
                size = 25.dp,
                foregroundColor = MaterialTheme.colorScheme.error,
                backgroundColor = MaterialTheme.colorScheme.background
            )

            AgentAvatar(
                name = "Agent Sample",
                size = 25.dp,
                textStyle = MaterialTheme.typography.labelLarge,
                foregroundColor = MaterialTheme.branding.chatFeed.avatarForeground,
                backgroundColor = MaterialTheme.branding.chatFeed.avatarBackground
            )
        }
    }
}

/**
 * Preview of the end-user icon with its default branding colors at 32 dp.
 */
@Preview(showBackground = true)
@Composable
@ExcludeFromJacocoGeneratedReport
private fun EndUserAvatarPreview() {
    SMITheme {
        EndUserAvatar(size = SMIDimens.Icon.dp32)
    }
}

/**
 * Preview of the add placeholder at its default size inside a row.
 */
@Preview(showBackground = true)
@Composable
@ExcludeFromJacocoGeneratedReport
private fun ParticipantMorePreview() {
    SMITheme {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(SMIDimens.Padding.dp8),
            horizontalArrangement = Arrangement.spacedBy(48.dp)
        ) {
            ParticipantMoreAvatar()
        }
    }
}

/**
 * Preview of the bot icon using swapped error and background colors.
 */
@Preview(showBackground = true)
@Composable
@ExcludeFromJacocoGeneratedReport
private fun ParticipantAvatarBotPreview() {
    SMITheme {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(SMIDimens.Padding.dp8),
            verticalArrangement = Arrangement.spacedBy(48.dp)
        ) {
            ChatBotAvatar(
                size = SMIDimens.Icon.dp32,
                foregroundColor = MaterialTheme.colorScheme.background,
                backgroundColor = MaterialTheme.colorScheme.error
            )
        }
    }
}

/**
 * Preview of initials at 32 dp for names of different lengths. This includes one long single word
 * and a four-word name in labelSmall, which exercise how far the shrink loop runs.
 */
@Preview(showBackground = true)
@Composable
@ExcludeFromJacocoGeneratedReport
private fun ParticipantAvatarSinglePreview() {
    SMITheme {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(SMIDimens.Padding.dp8),
            verticalArrangement = Arrangement.spacedBy(48.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            AgentAvatar(
                name = "Agent Sample",
                size = SMIDimens.Icon.dp32,
                textStyle = MaterialTheme.typography.labelLarge,
                foregroundColor = MaterialTheme.branding.chatFeed.avatarForeground,
                backgroundColor = MaterialTheme.branding.chatFeed.avatarBackground
            )

            AgentAvatar(
                name = "Agent Sam Sample",
                size = SMIDimens.Icon.dp32,
                textStyle = MaterialTheme.typography.labelLarge,
                foregroundColor = MaterialTheme.branding.chatFeed.avatarForeground,
                backgroundColor = MaterialTheme.branding.chatFeed.avatarBackground
            )

            AgentAvatar(
                name = "Agent",
                size = SMIDimens.Icon.dp32,
                textStyle = MaterialTheme.typography.labelLarge,
                foregroundColor = MaterialTheme.colorScheme.error,
                backgroundColor = MaterialTheme.colorScheme.background
            )

            AgentAvatar(
                name = "Agent Lee Van Example",
                size = SMIDimens.Icon.dp32,
                textStyle = MaterialTheme.typography.labelSmall,
                foregroundColor = MaterialTheme.colorScheme.error,
                backgroundColor = MaterialTheme.colorScheme.primaryContainer
            )

            AgentAvatar(
                name = "VeryLongSingleSampleName",
                size = SMIDimens.Icon.dp32,
                textStyle = MaterialTheme.typography.labelSmall,
                foregroundColor = MaterialTheme.colorScheme.error,
                backgroundColor = MaterialTheme.colorScheme.surface
            )
        }
    }
}

/**
 * Receives the INFO messages written during the AgentAvatar fitting loop.
 */
private val logger = Logger.getLogger("ParticipantAvatar")
/**
 * Lower bound for shrinking. Once fontSize is no longer above 4 sp, overflow stops triggering
 * further scaling and the text is shown as it is.
 */
private val MIN_FONT_SIZE = 4.sp
