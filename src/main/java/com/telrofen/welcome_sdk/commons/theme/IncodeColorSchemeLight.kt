/*
 * Builds a light color scheme from one IncodeColorPalette by passing its shades, in a fixed order,
 * as positional arguments to the IncodeColorScheme constructor, along with the palette itself. The
 * subclass adds no logic of its own, so every color choice is fixed by argument position.
 */
package com.telrofen.welcome_sdk.commons.theme

import androidx.annotation.Keep

/**
 * Keep stops code shrinkers from removing or renaming the class. As a data class, its equality and
 * hash depend only on the palette. Arguments bind by position, so inserting or reordering a line
 * shifts every later shade into a different slot. The negative600, warning500 and positive600
 * triple repeats in four places.
 */
@Keep
data class IncodeColorSchemeLight(private val incodeColorPalette: IncodeColorPalette) :
    IncodeColorScheme(
        incodeColorPalette,
        incodeColorPalette.brand500,
        incodeColorPalette.neutral,
        incodeColorPalette.black,
        incodeColorPalette.brand50,
        incodeColorPalette.brand400,
        incodeColorPalette.brand500,
        incodeColorPalette.brand600,
        incodeColorPalette.neutral,
        incodeColorPalette.gray50,
        incodeColorPalette.gray100,
        incodeColorPalette.gray200,
        incodeColorPalette.gray300,
        incodeColorPalette.gray500,
        incodeColorPalette.gray700,
        incodeColorPalette.gray800,
        incodeColorPalette.gray900,
        incodeColorPalette.negative50,
        incodeColorPalette.warning50,
        incodeColorPalette.positive50,
        incodeColorPalette.negative600,
        incodeColorPalette.warning500,
        incodeColorPalette.positive600,
        incodeColorPalette.gray500,
        incodeColorPalette.gray800,
        incodeColorPalette.brand500,
        incodeColorPalette.gray50,
        incodeColorPalette.negative600,
        incodeColorPalette.warning500,
        incodeColorPalette.positive600,
        incodeColorPalette.gray100,
        incodeColorPalette.gray300,
        incodeColorPalette.gray500,
        incodeColorPalette.brand500,
        incodeColorPalette.negative600,
        incodeColorPalette.warning500,
        incodeColorPalette.positive600,
        incodeColorPalette.gray800,
        incodeColorPalette.gray500,
        incodeColorPalette.gray300,
        incodeColorPalette.gray0,
        incodeColorPalette.brand500,
        incodeColorPalette.brandSecondary500,
        incodeColorPalette.negative600,
        incodeColorPalette.warning500,
        incodeColorPalette.positive600,
    )
