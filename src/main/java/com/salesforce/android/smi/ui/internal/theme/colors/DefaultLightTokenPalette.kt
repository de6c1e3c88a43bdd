/*
 * Keeps the light palette's raw colors as private constants and exposes each through a same-named
 * lowercase getter. This object is public, unlike the dark palette, and DefaultDarkTokenPalette
 * reuses its blue40, green60, yellow60 and orange40 directly, so editing those changes both
 * themes.
 */
package com.salesforce.android.smi.ui.internal.theme.colors

import androidx.compose.ui.graphics.Color

/**
 * Default light color palette for [SMITheme].
 */
object DefaultLightTokenPalette {
    private val White0 = Color(0XFFFFFFFF)
    private val White10 = Color(0XFFFAFAF9)
    private val White20 = Color(0XFFF3F2F2)
    private val White30 = Color(0XFFDDDBDA)
    private val White40 = Color(0XFFCED0D2)

    private val Grey20 = Color(0XFFB3B3B3)
    private val Grey30 = Color(0XFF706E6B)
    /**
     * Same RGB as Grey30 but with alpha 0x80, about half transparent.
     */
    private val Grey50 = Color(0X80706E6B)
    private val Grey80 = Color(0xFF2B2826)

    private val Black100 = Color(0xFF000000)
    private val Blue10 = Color(0xFFEDF4FF)
    private val Blue20 = Color(0xFF0070D2)
    private val Blue40 = Color(0xFF107CAD)
    private val Blue50 = Color(0xFF014485)
    private val Blue80 = Color(0xFF062680)

    private val Red50 = Color(0xFFA61A14)

    private val Green50 = Color(0xFF04844B)
    private val Green60 = Color(0xFF2E844A)

    /**
     * Yellow30 and Yellow50, like Grey80 and Black100, repeat the dark palette's own values
     * instead of being shared, so changing one palette leaves the other unchanged.
     */
    private val Yellow30 = Color(0xFFFCC003)
    private val Yellow50 = Color(0xFFFFB75D)
    private val Yellow60 = Color(0xFFE4A201)

    private val Orange40 = Color(0xFFF38303)

    /**
     * Foundation tokens
     */
    val white0 get() = White0
    val white10 get() = White10
    val white20 get() = White20
    val white30 get() = White30
    val white40 get() = White40

    val grey20 get() = Grey20
    val grey30 get() = Grey30

    val grey50 get() = Grey50
    val grey80 get() = Grey80

    val black100 get() = Black100

    val blue10 get() = Blue10
    val blue20 get() = Blue20
    val blue40 get() = Blue40
    val blue50 get() = Blue50
    val blue80 get() = Blue80

    val red50 get() = Red50


    val green50 get() = Green50
    val green60 get() = Green60

    val yellow30 get() = Yellow30
    val yellow50 get() = Yellow50
    val yellow60 get() = Yellow60

    val orange40 get() = Orange40
}
