package com.salesforce.android.smi.ui.internal.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.salesforce.android.smi.ui.internal.theme.colors.SMIBrandingTokens

/** The branding that the enclosing SMITheme provides. */
@Composable
internal fun MaterialTheme.getBranding(): SMIBrandingTokens = branding
