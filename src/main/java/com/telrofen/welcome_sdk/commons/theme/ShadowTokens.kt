package com.telrofen.welcome_sdk.commons.theme

import androidx.compose.ui.graphics.Color

/** The colour of the shadows that the SDK's cards cast. */
object ShadowTokens {
    val spotColor: Color = Color(0x33000000)
}
