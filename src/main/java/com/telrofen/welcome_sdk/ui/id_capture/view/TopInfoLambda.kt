/*
 * Renders TopInfo with fixed title and subtitle strings, the check badge drawable, the theme's
 * brand color as the circle color, and false.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.runtime.Composable
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.theme.AppTheme

object TopInfoLambda {
    @Composable
    fun RenderTopInfo() {
        val icon = R.drawable.onboard_sdk_check_badge
        val circleColor = AppTheme.colors.brand
        TopInfo(
            "Title",
            "Subtitle",
            icon,
            circleColor,
            false
        )
    }
}
