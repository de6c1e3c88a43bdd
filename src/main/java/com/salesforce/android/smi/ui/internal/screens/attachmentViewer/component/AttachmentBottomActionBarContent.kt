/*
 * Builds the icons for the attachment viewer's bottom action bar: jump to photo, download and
 * share. Each one tints its painter through the branding's ctaButtons tintable call with that same
 * icon, and takes its accessibility label from a string resource. Only the download icon sits
 * inside an IconButton, and its click goes to the PermissionGateScope's requestPermissions rather
 * than straight to a download.
 */
package com.salesforce.android.smi.ui.internal.screens.attachmentViewer.component

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.component.PermissionGateScope
import com.salesforce.android.smi.ui.internal.common.domain.extensions.tintable
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.icons

/**
 * Draws only the icon and has no click handler of its own, so any click behaviour must come from
 * whatever wraps it.
 */
@Composable
private fun jumpToPhotoIcon() {
    Icon(
        painter = MaterialTheme.icons.jumpTo,
        tint = MaterialTheme.branding.common.ctaButtons.tintable(MaterialTheme.icons.jumpTo),
        contentDescription =
            stringResource(
                id = R.string.smi_image_viewer_jump_to_photo_accessibility,
            ),
    )
}

@Composable
internal fun saveFileButton(saveFileButton: PermissionGateScope) {
    // Asks for the storage permission before the download can run
    IconButton(onClick = saveFileButton.requestPermissions) {
        // tintable receives the same painter that is drawn, so the tint is worked out for this
        // icon.
        Icon(
            painter = MaterialTheme.icons.download,
            tint = MaterialTheme.branding.common.ctaButtons.tintable(MaterialTheme.icons.download),
            contentDescription =
                stringResource(
                    id = R.string.smi_image_viewer_download_photo_accessibility,
                ),
        )
    }
}

/**
 * Like jumpToPhotoIcon, this draws only the share icon and handles no clicks.
 */
@Composable
private fun sharePhotoIcon() {
    Icon(
        painter = MaterialTheme.icons.share,
        tint = MaterialTheme.branding.common.ctaButtons.tintable(MaterialTheme.icons.share),
        contentDescription =
            stringResource(
                id = R.string.smi_image_viewer_share_photo_accessibility,
            ),
    )
}
