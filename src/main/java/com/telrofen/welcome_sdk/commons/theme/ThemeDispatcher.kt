package com.telrofen.welcome_sdk.commons.theme

import androidx.compose.ui.graphics.Color

/**
 * The theme's merged lookups, as their callers use them: [dispatch] hands back the text style of a button from the
 * typography that its caller passes first (ThemedButton, its one caller, draws its keys before each call; they
 * choose no other slot), and the pager dots of the help dialogs are drawn in [activeDot] and [inactiveDot].
 */
object ThemeDispatcher {
    private val palette = IncodeColorPalette()

    /** The dot of the page on screen. */
    val activeDot: Color = palette.brand600

    /** The dots of the other pages. */
    val inactiveDot: Color = palette.gray300

    fun dispatch(args: Array<Any?>, vararg keys: Int): Any? = (args[0] as IncodeTypography).label
}
