/*
 * Provides a header row for the recent searches list, with branded color and title styling.
 */
package com.salesforce.android.smi.ui.internal.screens.options.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.theme.getBranding

/**
 * The LazyItemScope receiver means it can only be invoked inside a lazy list item, such as the
 * history list. ButtonDefaults.ContentPadding gives it the same insets as button content, and its
 * color comes from the branding's history header entry.
 */
internal val SearchPanelRecentHeader: @Composable LazyItemScope.() -> Unit
    get() = {
        Text(
            modifier = Modifier.padding(ButtonDefaults.ContentPadding),
            text = stringResource(id = R.string.smi_recent_searches_header),
            style = MaterialTheme.typography.titleMedium,
            color = MaterialTheme.getBranding().options.messageSearch.historyHeader,
        )
    }
