/*
 * Provides a composable lambda that shows the localized search placeholder text.
 */
package com.salesforce.android.smi.ui.internal.screens.options.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.salesforce.android.smi.ui.R

/**
 * The text is resolved through stringResource inside the lambda, so it follows the current locale
 * when composed.
 */
internal val SearchPanelPlaceholderText: @Composable () -> Unit
    get() = {
        Text(
            stringResource(
                id = R.string.smi_search_placeholder_text,
            ),
        )
    }
