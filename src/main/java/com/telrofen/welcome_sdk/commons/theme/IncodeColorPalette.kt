package com.telrofen.welcome_sdk.commons.theme

import androidx.annotation.Keep
import androidx.compose.ui.graphics.Color

/** The SDK's base colours by shade; IncodeColorSchemeLight and IncodeColorSchemeDark give them their roles. */
@Keep
data class IncodeColorPalette(
    val neutral: Color = Color(0xFFFFFFFF),
    val black: Color = Color(0xFF000000),
    val gray0: Color = Color(0xFFFFFFFF),
    val gray50: Color = Color(0xFFF9FAFF),
    val gray100: Color = Color(0xFFE9E9EB),
    val gray200: Color = Color(0xFFDFE3FA),
    val gray300: Color = Color(0xFFBCBCBC),
    val gray500: Color = Color(0xFF979797),
    val gray700: Color = Color(0xFF636670),
    val gray800: Color = Color(0xFF20263D),
    val gray900: Color = Color(0xFF121420),
    val brand50: Color = Color(0xFFE5F7FF),
    val brand400: Color = Color(0xFF33C1FD),
    val brand500: Color = Color(0xFF00B2FD),
    val brand600: Color = Color(0xFF2266D8),
    val brand900: Color = Color(0xFF2F2D51),
    val brandSecondary500: Color = Color(0xFF6758F3),
    val negative50: Color = Color(0xFFFFEEF0),
    val negative500: Color = Color(0xFFFF5C6F),
    val negative600: Color = Color(0xFFE0384C),
    val negative950: Color = Color(0xFF3D0A11),
    val warning50: Color = Color(0xFFFEF6EB),
    val warning400: Color = Color(0xFFF3AB3C),
    val warning500: Color = Color(0xFFD98E1C),
    val warning950: Color = Color(0xFF3B2506),
    val positive50: Color = Color(0xFFE6FBF5),
    val positive600: Color = Color(0xFF0CD5A2),
    val positive800: Color = Color(0xFF067A5C),
)
