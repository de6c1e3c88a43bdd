/*
 * Picks an icon for an attachment from its MIME type. SupportedFileType.fromValue classifies the
 * string, and each of the CSV, Excel, Word, XML and text types gets its own painter from
 * MaterialTheme.icons, tinted with the matching chat feed branding colour. Any other
 * classification falls back to the placeholder image, tinted with the placeholder background
 * colour. The caller's modifier and content description pass unchanged to whichever Icon is drawn.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.input

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.salesforce.android.smi.ui.internal.common.domain.extensions.tintable
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.SupportedFileType
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.SupportedFileType.CSV
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.SupportedFileType.EXCEL
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.SupportedFileType.TEXT
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.SupportedFileType.WORD
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.SupportedFileType.XML
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.icons

/**
 * modifier has no default, so every call site must pass one. contentDescription is the same in
 * every branch and does not vary with the detected file type.
 */
@Composable
fun FileIcon(
    modifier: Modifier,
    mimeType: String,
    contentDescription: String,
) {
    // The when covers unlisted values only through its else branch, so a type added to
    // SupportedFileType without a branch here shows the placeholder icon.
    val iconId = SupportedFileType.fromValue(mimeType)
    when (iconId) {
        // In each branch, the branding colour is passed through tintable together with the same
        // painter that is drawn, so the tint is always derived for the icon actually shown.
        CSV ->
            Icon(
                painter = MaterialTheme.icons.fileCsv,
                contentDescription = contentDescription,
                modifier = modifier,
                tint = MaterialTheme.branding.chatFeed.fileIconCsv.tintable(MaterialTheme.icons.fileCsv),
            )

        // Excel files take their tint from the fileIconXls branding entry.
        EXCEL ->
            Icon(
                painter = MaterialTheme.icons.fileExcel,
                contentDescription = contentDescription,
                modifier = modifier,
                tint = MaterialTheme.branding.chatFeed.fileIconXls.tintable(MaterialTheme.icons.fileExcel),
            )

        WORD ->
            Icon(
                painter = MaterialTheme.icons.fileWord,
                contentDescription = contentDescription,
                modifier = modifier,
                tint = MaterialTheme.branding.chatFeed.fileIconWord.tintable(MaterialTheme.icons.fileWord),
            )

        XML ->
            Icon(
                painter = MaterialTheme.icons.fileXml,
                contentDescription = contentDescription,
                modifier = modifier,
                tint = MaterialTheme.branding.chatFeed.fileIconXml.tintable(MaterialTheme.icons.fileXml),
            )

        // Text files use fileTxt with the fileIconTxt tint. The fallback after this branch uses
        // placeholderImage with placeholderBackground rather than a file icon colour.
        TEXT ->
            Icon(
                painter = MaterialTheme.icons.fileTxt,
                contentDescription = contentDescription,
                modifier = modifier,
                tint = MaterialTheme.branding.chatFeed.fileIconTxt.tintable(MaterialTheme.icons.fileTxt),
            )

        else ->
            Icon(
                painter = MaterialTheme.icons.placeholderImage,
                contentDescription = contentDescription,
                modifier = modifier,
                tint =
                    MaterialTheme.branding.chatFeed.placeholderBackground.tintable(
                        MaterialTheme.icons.placeholderImage,
                    ),
            )
    }
}
