/*
 * Draws the share icon for the transcript viewer in the same way as the save icon: a localized
 * accessibility label and a tint from the branding's CTA-button settings. It takes no parameters
 * and handles no clicks itself.
 */
package com.salesforce.android.smi.ui.internal.screens.transcriptViewer

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.domain.extensions.tintable
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.icons

/**
 * Share transcript icon.
 */
@Composable
internal fun ShareTranscriptIcon() {
    // The share painter goes both to Icon and to tintable, so change the two together to keep the
    // tint matched to the drawn icon.
    Icon(
        painter = MaterialTheme.icons.share,
        contentDescription = stringResource(id = R.string.smi_transcript_share_button_accessibility),
        tint = MaterialTheme.branding.common.ctaButtons.tintable(icon = MaterialTheme.icons.share)
    )
}
