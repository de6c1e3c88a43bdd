/*
 * Draws a circular progress indicator whose colors default to the current theme branding, plus a
 * preview.
 */
package com.salesforce.android.smi.ui.internal.common.component

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.getBranding

/**
 * The defaults read the branding's common icon colors during composition, so callers pass colors
 * only to override them.
 */
@Composable
fun LoadingSpinner(
    modifier: Modifier = Modifier,
    iconForeground: Color = MaterialTheme.getBranding().common.iconForeground,
    iconBackground: Color = MaterialTheme.getBranding().common.iconBackground,
) {
    // Without a progress value this indicator is indeterminate, spinning the foreground arc over
    // the background track.
    CircularProgressIndicator(
        modifier = modifier,
        color = iconForeground,
        trackColor = iconBackground,
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun LoadingSpinnerPreview() {
    // SMITheme is wrapped around the spinner so its default branding colors can resolve in the
    // preview.
    SMITheme {
        LoadingSpinner()
    }
}
