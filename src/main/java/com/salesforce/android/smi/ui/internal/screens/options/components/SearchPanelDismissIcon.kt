/*
 * Provides a composable lambda that draws the theme's delete icon, tinted with the branding color
 * for dismissing search history entries.
 */
package com.salesforce.android.smi.ui.internal.screens.options.components

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.domain.extensions.tintable
import com.salesforce.android.smi.ui.internal.theme.getBranding
import com.salesforce.android.smi.ui.internal.theme.icons

/**
 * Unlike the clear icon, the tint comes from getBranding() rather than LocalContentColor, so it
 * stays the same whatever color the enclosing component sets.
 */
internal val SearchPanelDismissIcon: @Composable () -> Unit
    get() = {
        Icon(
            painter = MaterialTheme.icons.delete,
            contentDescription = stringResource(id = R.string.smi_message_search_clear_search_text_accessibility),
            tint = tintable(MaterialTheme.getBranding().options.messageSearch.historyDismiss, MaterialTheme.icons.delete),
        )
    }
