package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.theme.WelcomeTheme.ThemeColors
import com.telrofen.welcome_sdk.commons.theme.WelcomeTheme.ThemeTypography

internal object `ComposableSingletons$FormsPhoneInputScreenKt` {

    /**
     * The AnimatedVisibilityScope receiver makes this the content of an AnimatedVisibility block,
     * so the error animates in and out with it.
     */
    @Suppress("ktlint")
    internal val `lambda-1`: @Composable AnimatedVisibilityScope.() -> Unit = {
        val errorText = stringResource(
            R.string.onboard_sdk_dynamic_forms_phone_format_not_valid_message
        )
        Text(
            text = errorText, modifier = Modifier.padding(
                horizontal = 6.dp
            ).padding(
                top = 6.dp
            ), style = ThemeTypography.body.copy(color = ThemeColors.colorError)
        )
    }
}
