/*
 * Renders the status footer shown under an outbound chat message: a status icon, a status label, a
 * separator and the formatted entry time, laid out in one end-aligned row. OutboundFooter first
 * resolves a label and painter pair through statusResources, which sends both error statuses to
 * getErrorResources. That pair and the status then go to FooterIcon and to three FooterText calls.
 * getColor and getStyle decide, from the status alone, when the icon background, text colour and
 * font weight switch to the error look. Semantics on the row announce the label and time together.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.NetworkError
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.domain.DateUtils
import com.salesforce.android.smi.ui.internal.common.domain.extensions.tintable
import com.salesforce.android.smi.ui.internal.common.domain.extensions.visible
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.icons

/**
 * The Footer used for outbound message components.
 *
 * @param status The current [ConversationEntryStatus] of the message to be displayed. This
 *  determines the status description, i.e. Sent, Delivered, Read, etc.
 * @param timestamp The entry time in milliseconds, displayed in time format.
 * @param entryError when the status is of [ConversationEntryStatus.Error] this data model
 *  will describe the error to display.
 * @param showFooter boolean value that indicates whether the outbound footer should be displayed or not
 */
@Composable
public fun OutboundFooter(
    status: ConversationEntryStatus,
    timestamp: Long = DateUtils.currentTimeInMillis,
    entryError: NetworkError? = null,
    showFooter: Boolean = true
) {
    // The pair's first value is the label text and its second is the icon painter, so the
    // semantics block, the icon and the label text all read from this one value.
    val statusResources = statusResources(status, entryError)
    // The time is formatted once so the visible timestamp and the spoken description use the same
    // string.
    val timestampText = DateUtils.timestampToTimeFormat(timestamp)

    Row(
        modifier = Modifier
            .fillMaxWidth(1f)
            .visible(showFooter) { Modifier.height(IntrinsicSize.Max) }
            .semantics {
                // Produces a description such as "Sent - 10:42". The Assertive live region asks
                // accessibility services to announce a change of status right away.
                footerDescription(statusResources.first, timestampText)
                liveRegion = LiveRegionMode.Assertive
            },
        horizontalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp4, Alignment.End),
        verticalAlignment = Alignment.CenterVertically
    ) {
        FooterIcon(statusResources, status)
        // Only the label is weighted, with fill = false, so a long error message wraps within the
        // space left over while the separator and timestamp keep their natural width.
        FooterText(
            Modifier.weight(1f, fill = false),
            statusResources.first,
            status
        )
        // The separator and timestamp take the same status colour and style as the label.
        FooterText(
            text = stringResource(R.string.smi_misc_separator),
            status = status
        )
        FooterText(
            text = timestampText,
            status = status
        )
    }
}

@Composable
private fun statusResources(
    status: ConversationEntryStatus,
    entryError: NetworkError?
): Pair<String, Painter> {
    // This when is used as an expression and has no else branch, so every ConversationEntryStatus
    // value needs its own branch here.
    return when (status) {
        ConversationEntryStatus.Sending -> Pair(
            stringResource(R.string.smi_delivery_status_sending),
            MaterialTheme.icons.statusSending
        )

        ConversationEntryStatus.Sent -> Pair(
            stringResource(R.string.smi_delivery_status_sent),
            MaterialTheme.icons.statusSent
        )

        // Delivered reuses the Sent icon, so only the label tells the two states apart.
        ConversationEntryStatus.Delivered -> Pair(
            stringResource(R.string.smi_delivery_status_delivered),
            MaterialTheme.icons.statusSent
        )

        ConversationEntryStatus.Read -> Pair(
            stringResource(R.string.smi_delivery_status_read),
            MaterialTheme.icons.statusRead
        )

        // Both error statuses get the failed icon and an error-specific message. The helpers below
        // compare against Error only, so RejectedError keeps the normal timestamp colour, normal
        // weight and no icon background.
        ConversationEntryStatus.Error,
        ConversationEntryStatus.RejectedError -> getErrorResources(entryError)
    }
}

@Composable
private fun FooterIcon(statusResources: Pair<String, Painter>, status: ConversationEntryStatus) {
    // For Error, the icon sits on a circle in the error colour and takes the common icon
    // foreground tint so it stands out. Other statuses use the timestamp colour with no
    // background.
    val isError = status == ConversationEntryStatus.Error
    val modifier = if (isError) Modifier.background(
        getColor(status),
        CircleShape
    ) else Modifier
    val iconForeground = if (isError) {
        MaterialTheme.branding.common.iconForeground
    } else {
        MaterialTheme.branding.chatFeed.timestamp
    }
    // The content description is null because the row's merged description already speaks the
    // status. The label is set as the test tag instead.
    Icon(
        painter = statusResources.second,
        contentDescription = null,
        modifier = modifier.semantics {
            footerIconSemantics(statusResources.first)
        },
        tint = iconForeground.tintable(statusResources.second)
    )
}

@Composable
private fun FooterText(modifier: Modifier = Modifier, text: String, status: ConversationEntryStatus) {
    // Colour and weight come from the status, so all three texts in a row change together when the
    // status becomes Error.
    Text(
        text = text,
        modifier = modifier,
        color = getColor(status),
        textAlign = TextAlign.Justify,
        style = getStyle(status)
    )
}

@Composable
private fun getColor(status: ConversationEntryStatus): Color = when (status) {
    ConversationEntryStatus.Error -> MaterialTheme.colorScheme.error
    else -> MaterialTheme.branding.chatFeed.timestamp
}

@Composable
private fun getStyle(status: ConversationEntryStatus): TextStyle {
    val weight = when (status) {
        ConversationEntryStatus.Error -> FontWeight.SemiBold
        else -> FontWeight.Normal
    }
    return MaterialTheme.typography.bodySmall.copy(fontWeight = weight)
}

@Composable
private fun getErrorResources(entryError: NetworkError?): Pair<String, Painter> {
    // The else branch covers a null error and any NetworkError type not matched above, falling
    // back to the generic error message.
    val errorMessage = when (entryError) {
        is NetworkError.FileSizeLimitError -> {
            val fileLimit = entryError.fileSizeLimit

            // With fileSizeLimit 20, the placeholder receives "20" followed directly by the
            // megabyte unit string, and that text fills the size-exceeded template.
            stringResource(
                R.string.smi_file_size_exceeded,
                "$fileLimit${stringResource(R.string.smi_file_size_megabyte)}"
            )
        }
        is NetworkError.UnsupportedFileTypeError -> {
            stringResource(R.string.smi_file_format_unsupported)
        }
        is NetworkError.PreconditionFailedError -> {
            stringResource(R.string.smi_delivery_status_error_unsupportedMediaType)
        }
        is NetworkError.ExpectationFailedError -> {
            stringResource(R.string.smi_delivery_status_error_additional_information_required)
        }
        else -> {
            stringResource(R.string.smi_delivery_status_error)
        }
    }
    // Every error message shares the statusFailed icon.
    return Pair(errorMessage, MaterialTheme.icons.statusFailed)
}

private fun SemanticsPropertyReceiver.footerIconSemantics(description: String) {
    // The icon's test tag holds the status label text.
    testTag = description
}

private fun SemanticsPropertyReceiver.footerDescription(description: String, timestamp: String) {
    // A spaced hyphen joins the label and time in the description.
    contentDescription = "$description - $timestamp"
}

@Composable
@ExcludeFromJacocoGeneratedReport
private fun OutboundFooterSendingPreview() {
    // Each function below renders one status inside SMITheme.
    SMITheme {
        OutboundFooter(ConversationEntryStatus.Sending, showFooter = true)
    }
}

@Composable
@ExcludeFromJacocoGeneratedReport
private fun OutboundFooterSentPreview() {
    SMITheme {
        // This call sets showFooter to false.
        OutboundFooter(ConversationEntryStatus.Sent, showFooter = false)
    }
}

@Composable
@ExcludeFromJacocoGeneratedReport
private fun OutboundFooterDeliveredPreview() {
    SMITheme {
        OutboundFooter(ConversationEntryStatus.Delivered, showFooter = true)
    }
}

@Composable
@ExcludeFromJacocoGeneratedReport
private fun OutboundFooterReadPreview() {
    SMITheme {
        OutboundFooter(ConversationEntryStatus.Read, showFooter = true)
    }
}

@Composable
@ExcludeFromJacocoGeneratedReport
private fun OutboundFooterErrorPreview() {
    SMITheme {
        // A null entryError reaches the else branch of getErrorResources and shows the generic
        // error message.
        OutboundFooter(
            ConversationEntryStatus.Error,
            entryError = null,
            showFooter = true
        )
    }
}

@Composable
@ExcludeFromJacocoGeneratedReport
private fun OutboundFooterErrorSizePreview() {
    SMITheme {
        // A limit of 20 exercises the size-limit message path.
        OutboundFooter(
            ConversationEntryStatus.Error,
            entryError = NetworkError.FileSizeLimitError(20),
            showFooter = true
        )
    }
}
