package com.salesforce.android.smi.ui.internal.screens.options.components

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.salesforce.android.smi.ui.internal.common.domain.extensions.tintable
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.icons

/**
 * Decorative icon: contentDescription is null, so accessibility services skip it. It has a fixed
 * size of SMIDimens.Icon.dp20 and is tinted from the current LocalContentColor.
 */
internal val SearchPanelNoSearchIcon: @Composable () -> Unit
    get() = {
        Icon(
            painter = MaterialTheme.icons.noSearch,
            contentDescription = null,
            modifier = Modifier.size(SMIDimens.Icon.dp20),
            tint = tintable(LocalContentColor.current, MaterialTheme.icons.noSearch),
        )
    }
