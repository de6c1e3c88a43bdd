package com.telrofen.welcome_sdk.commons.theme

import androidx.annotation.Keep
import androidx.compose.ui.graphics.Color

/**
 * The colours of the SDK's screens by role, in the slots that IncodeColorSchemeLight and
 * IncodeColorSchemeDark fill from their palette. The button colours are read from these roles.
 */
@Keep
open class IncodeColorScheme(
    val palette: IncodeColorPalette,
    val brand: Color,
    val surfaceNeutralLight: Color,
    val surfaceNeutralDark: Color,
    val surfaceSecondary50: Color,
    val surfaceSecondary100: Color,
    val surfaceSecondary: Color,
    val surfaceSecondary500: Color,
    val surfaceNeutral: Color,
    val surfaceNeutral50: Color,
    val surfaceNeutral100: Color,
    val surfaceNeutral200: Color,
    val surfaceNeutral300: Color,
    val surfaceNeutral500: Color,
    val surfaceNeutral700: Color,
    val surfaceNeutral800: Color,
    val surfaceNeutral900: Color,
    val surfaceStatusSoftNegative: Color,
    val surfaceStatusSoftWarning: Color,
    val surfaceStatusSoftPositive: Color,
    val surfaceStatusNegative: Color,
    val surfaceStatusWarning: Color,
    val surfaceStatusPositive: Color,
    val textBodySecondary: Color,
    val textBodyPrimary: Color,
    val linkTextDefault: Color,
    val textInvert: Color,
    val textNegative: Color,
    val textWarning: Color,
    val textPositive: Color,
    val borderSecondary: Color,
    val borderPrimary: Color,
    val borderStrong: Color,
    val borderBrand: Color,
    val borderNegative: Color,
    val borderWarning: Color,
    val borderPositive: Color,
    val iconPrimary: Color,
    val iconSecondary: Color,
    val iconDisabled: Color,
    val iconInvert: Color,
    val iconBrand: Color,
    val iconBrandSecondary: Color,
    val iconNegative: Color,
    val iconWarning: Color,
    val iconPositive: Color,
) {
    val buttonPrimarySurfaceDefault: Color get() = brand
    val buttonPrimarySurfaceHover: Color get() = surfaceSecondary100
    val buttonPrimarySurfacePressed: Color get() = surfaceSecondary500
    val buttonPrimarySurfaceDisabled: Color get() = surfaceNeutral300
    val buttonPrimaryTextDefault: Color get() = textInvert
    val buttonPrimaryTextDisabled: Color get() = textBodySecondary

    val buttonSecondarySurfaceDefault: Color get() = surfaceNeutralLight
    val buttonSecondarySurfaceHover: Color get() = surfaceSecondary50
    val buttonSecondarySurfacePressed: Color get() = surfaceSecondary50
    val buttonSecondarySurfaceDisabled: Color get() = surfaceNeutralLight
    val buttonSecondaryTextDefault: Color get() = brand
    val buttonSecondaryTextDisabled: Color get() = textBodySecondary
    val buttonSecondaryBorderDefault: Color get() = brand
    val buttonSecondaryBorderHover: Color get() = surfaceSecondary100
    val buttonSecondaryBorderPressed: Color get() = surfaceSecondary500
    val buttonSecondaryBorderDisabled: Color get() = borderPrimary
}
