package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.theme.AppTheme

/** The capture screens' close button, in the theme's primary icon colour. */
@Composable
internal fun IncodeCloseButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    IconButton(onClick = onClick, modifier = modifier) {
        Icon(Icons.Filled.Close, stringResource(R.string.onboard_sdk_btn_close), tint = AppTheme.colors.iconPrimary)
    }
}

/** The capture screens' help button, in the theme's primary icon colour. */
@Composable
internal fun IncodeHelpButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    IconButton(onClick = onClick, modifier = modifier) {
        Icon(Icons.Filled.Info, stringResource(R.string.onboard_sdk_btn_help), tint = AppTheme.colors.iconPrimary)
    }
}
