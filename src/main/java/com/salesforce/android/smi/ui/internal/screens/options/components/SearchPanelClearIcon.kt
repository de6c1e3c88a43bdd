/*
 * Provides a composable lambda that draws the theme's cancel icon with an accessible label from
 * string resources.
 */
package com.salesforce.android.smi.ui.internal.screens.options.components

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.domain.extensions.tintable
import com.salesforce.android.smi.ui.internal.theme.icons

/**
 * The getter makes a new lambda on each read, and the cancel painter goes both to Icon and to
 * tintable, so the tint follows the local content color for that painter.
 */
internal val SearchPanelClearIcon: @Composable () -> Unit
    get() = {
        Icon(
            painter = MaterialTheme.icons.cancel,
            contentDescription = stringResource(id = R.string.smi_message_search_clear_search_text_accessibility),
            tint = tintable(LocalContentColor.current, MaterialTheme.icons.cancel),
        )
    }
