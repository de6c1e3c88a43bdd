/*
 * Keeps the dark palette's raw colors as private constants and exposes each through a same-named
 * lowercase getter. Blue40, Green60, Yellow60 and Orange40 are not defined here but read from
 * DefaultLightTokenPalette, so changing those light values changes the dark ones too.
 */
package com.salesforce.android.smi.ui.internal.theme.colors

import androidx.compose.ui.graphics.Color

/**
 * Default dark color palette for [SMITheme].
 */
internal object DefaultDarkTokenPalette {
    private val White0 = Color(0xFFFFFFFF)
    private val White10 = Color(0xFFECEBEA)

    private val Grey10 = Color(0xFFC9C7C5)
    private val Grey20 = Color(0xFFB0ADAB)
    /**
     * Grey30, Grey40 and Grey50 have an alpha byte below 0xFF, so they blend with what is drawn
     * beneath instead of being opaque greys.
     */
    private val Grey30 = Color(0x99FFFFFF)
    private val Grey40 = Color(0x80FFFFFF)
    private val Grey50 = Color(0x80B0ADAB)

    private val Grey55 = Color(0xFF66676B)
    private val Grey60 = Color(0xFF3F3F3F)
    private val Grey70 = Color(0xFF30373D)
    private val Grey80 = Color(0xFF2B2826)
    private val Black85 = Color(0xFF1A1B1E)
    private val Black95 = Color(0xFF080707)
    private val Black100 = Color(0xFF000000)
    private val Blue10 = Color(0xFF6EC4FA)
    private val Blue30 = Color(0xFF007ADD)
    /**
     * Reading this initializes DefaultLightTokenPalette first; that object refers to nothing here,
     * so no initialization cycle can arise.
     */
    private val Blue40 = DefaultLightTokenPalette.blue40
    private val Blue80 = Color(0xFF16325C)
    private val Red50 = Color(0xFFD4504C)
    private val Yellow50 = Color(0xFFFFB75D)
    private val Green50 = Color(0xFF4BCA81)
    private val Green60 = DefaultLightTokenPalette.green60
    private val Yellow30 = Color(0xFFFCC003)
    private val Yellow60 = DefaultLightTokenPalette.yellow60
    private val Orange40 = DefaultLightTokenPalette.orange40

    /**
     * The dark palette has no white20–white40, blue20 or blue50 tokens, so code that works with
     * both palettes cannot rely on the two having the same set of names.
     */
    val white0 get() = White0
    val white10 get() = White10

    val grey10 get() = Grey10
    val grey20 get() = Grey20
    val grey30 get() = Grey30
    val grey40 get() = Grey40
    val grey50 get() = Grey50

    val grey55 get() = Grey55
    val grey60 get() = Grey60
    val grey70 get() = Grey70
    val grey80 get() = Grey80
    val black85 get() = Black85
    val black95 get() = Black95
    val black100 get() = Black100

    val blue10 get() = Blue10
    val blue30 get() = Blue30
    val blue40 get() = Blue40
    val blue80 get() = Blue80

    val red50 get() = Red50

    val yellow50 get() = Yellow50
    val yellow60 get() = Yellow60
    val yellow30 get() = Yellow30

    val green50 get() = Green50

    val green60 get() = Green60

    val orange40 get() = Orange40
}
