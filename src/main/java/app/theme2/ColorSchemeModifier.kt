package app.theme2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import app.theme.ColorScheme
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.CommonComponent

class ColorSchemeModifier(@JvmField val id: Int) : (Any?) -> Any? {

    /**
     * The component argument is ignored and id is always 14; the parameter only selects this
     * overload.
     */
    constructor(component: CommonComponent) : this(14)

    // Fills the receiver of `modify` with this theme's colours and gradient brushes.
    private fun applyColors(receiver: Any?): Unit {
        // The cast to the non-null ColorScheme type throws when the receiver is null or of any
        // other type, so callers must pass a ColorScheme. Nothing is returned. The object is
        // changed in place, and every field listed here is overwritten on each call.
        val colorScheme = receiver as ColorScheme

        /* ------------------------ Base colors ------------------------- */
        colorScheme.brandPrimary = Color(4293877760L)
        colorScheme.brandPrimaryLight = Color(4294960593L)
        colorScheme.brandPrimaryDark = Color(4287514904L)
        colorScheme.brandSecondary = Color(4278536817L)
        colorScheme.brandSecondaryLight = Color(4289975519L)
        colorScheme.brandSecondaryDark = Color(4278523685L)
        colorScheme.brandTertiary = Color(4278528085L)
        colorScheme.brandTertiaryVariant = Color(4278528085L)

        // Orange tones, lightest to darkest
        colorScheme.orange50 = Color(4294963944L)
        colorScheme.orange100 = Color(4294960593L)
        colorScheme.orange200 = Color(4294953893L)
        colorScheme.orange300 = Color(4294946938L)
        colorScheme.orange400 = Color(4294939982L)
        colorScheme.orange500 = Color(4293877760L)
        colorScheme.orange600 = Color(4291382792L)
        colorScheme.orange700 = Color(4287514904L)
        colorScheme.orange800 = Color(4284363284L)
        colorScheme.orange900 = Color(4281408782L)

        // Blue tones, lightest to darkest
        colorScheme.blue50 = Color(4293325300L)
        colorScheme.blue100 = Color(4289975519L)
        colorScheme.blue200 = Color(4286625738L)
        colorScheme.blue300 = Color(4283275957L)
        colorScheme.blue400 = Color(4278218389L)
        colorScheme.blue500 = Color(4278536817L)
        colorScheme.blue600 = Color(4278464861L)
        colorScheme.blue700 = Color(4279641920L)
        colorScheme.blue800 = Color(4278722352L)
        colorScheme.blue900 = Color(4278523685L)

        colorScheme.neutralWhite = Color(4294967295L)
        colorScheme.neutralLight = Color(4291744987L)
        colorScheme.neutralMedium = Color(4288060835L)
        // Values written without the L suffix fit in an Int, so they are below 2^31 and their
        // alpha byte is under 0x80. These colours are therefore always partly see-through. A value
        // with a higher alpha exceeds Int.MAX_VALUE (2147483647) and needs a Long literal.
        colorScheme.whiteOverlay = Color(872415231)
        colorScheme.backgroundDark = Color(4278261304L)

        /* ------------------------ Surfaces and text ------------------------- */
        colorScheme.accent = Color(4293877760L)
        colorScheme.accentSecondary = Color(4289975519L)
        colorScheme.overlayLight = Color(234881023)
        colorScheme.overlayDark = Color(218761738)
        colorScheme.link = Color(4284788479L)
        colorScheme.linkPressed = Color(4278218987L)
        // The surface levels reuse tone literals: surfaceRaised matches blue700, surface matches
        // blue900 and surfaceSunken matches blue800.
        colorScheme.surfaceRaised = Color(4279641920L)
        colorScheme.surface = Color(4278523685L)
        colorScheme.surfaceSunken = Color(4278722352L)
        colorScheme.surfaceOverlay = Color(234881023)
        colorScheme.surfaceHighlight = Color(4278464861L)
        colorScheme.surfaceSelected = Color(4278464861L)
        // Color(Int) and Color(Long) both read their argument as 0xAARRGGBB. Any value below
        // 16777216 (2^24) has an alpha byte of 0, so this colour draws nothing whatever its RGB
        // bits are. The same holds for every later use of 657930.
        colorScheme.surfaceTransparent = Color(657930)
        colorScheme.textStrong = Color(4278848010L)
        colorScheme.textAccent = Color(4293877760L)
        colorScheme.dividerTransparent = Color(657930)
        colorScheme.textDefault = Color(4278523685L)
        colorScheme.textMuted = Color(4285165427L)
        colorScheme.textSubtle = Color(4283257171L)
        colorScheme.textLink = Color(4284788479L)
        colorScheme.border = Color(452984831)
        colorScheme.borderLight = Color(4293587190L)
        colorScheme.borderAccent = Color(4293877760L)
        colorScheme.focusRing = Color(4284788479L)
        colorScheme.focusRingStrong = Color(4278218987L)
        colorScheme.dangerLight = Color(4293552245L)
        colorScheme.danger = Color(4291962937L)

        /* ------------------------ Status colors ------------------------- */
        colorScheme.infoFill = Color(4278210211L)
        colorScheme.infoFillStrong = Color(4278199888L)
        colorScheme.infoBorder = Color(4278210211L)
        colorScheme.infoOnFill = Color(4294967295L)
        colorScheme.infoSubtle = Color(4288269055L)
        colorScheme.infoOnSubtle = Color(4294967295L)

        colorScheme.successFill = Color(4278213923L)
        colorScheme.successFillStrong = Color(4278201873L)
        colorScheme.successBorder = Color(4278213923L)
        colorScheme.successOnFill = Color(4294967295L)
        colorScheme.successSubtle = Color(4286568865L)
        colorScheme.successOnSubtle = Color(4294967295L)

        colorScheme.warningFill = Color(4285882624L)
        colorScheme.warningFillStrong = Color(4283121408L)
        colorScheme.warningBorder = Color(4285882624L)
        colorScheme.warningIcon = Color(4294967295L)
        colorScheme.warningOnFill = Color(4294967295L)
        colorScheme.warningSubtle = Color(4294958126L)
        colorScheme.warningSubtleIcon = Color(4294967295L)
        colorScheme.warningOnSubtle = Color(4294967295L)

        colorScheme.cautionFill = Color(4288956416L)
        colorScheme.cautionFillStrong = Color(4285083136L)
        colorScheme.cautionBorder = Color(4288956416L)
        colorScheme.cautionIcon = Color(4294967295L)
        colorScheme.cautionOnFill = Color(4294967295L)
        colorScheme.cautionSubtle = Color(4294948734L)
        colorScheme.cautionSubtleIcon = Color(4294967295L)
        colorScheme.cautionOnSubtle = Color(4294967295L)

        colorScheme.errorFill = Color(4288938019L)
        colorScheme.errorFillStrong = Color(4282384909L)
        colorScheme.errorBorder = Color(4288938019L)
        colorScheme.errorOnFill = Color(4294967295L)
        colorScheme.errorSubtle = Color(4294023329L)
        colorScheme.errorOnSubtle = Color(4294967295L)

        colorScheme.mutedFill = Color(4285165427L)
        colorScheme.mutedFillStrong = Color(4281019694L)
        colorScheme.mutedBorder = Color(4285165427L)
        colorScheme.mutedIcon = Color(4294967295L)
        colorScheme.mutedOnFill = Color(4294967295L)
        colorScheme.mutedSubtle = Color(4291744987L)
        colorScheme.mutedSubtleIcon = Color(4294967295L)
        colorScheme.mutedOnSubtle = Color(4294967295L)

        colorScheme.highlightFill = Color(4284547483L)
        colorScheme.highlightFillStrong = Color(4281729115L)
        colorScheme.highlightBorder = Color(4284547483L)
        colorScheme.highlightOnFill = Color(4294967295L)
        colorScheme.highlightSubtle = Color(4292130558L)
        colorScheme.highlightOnSubtle = Color(4294967295L)

        /* ------------------------ Icons and buttons ------------------------- */
        colorScheme.iconDefault = Color(4278848010L)
        colorScheme.iconHover = Color(4278848010L)
        colorScheme.iconPressed = Color(4278848010L)
        colorScheme.iconDisabled = Color(872415231)
        // The primary button states reuse the orange500, orange600 and orange700 literals. Keep
        // them in step with the tones if the palette changes.
        colorScheme.buttonPrimary = Color(4293877760L)
        colorScheme.buttonPrimaryHover = Color(4291382792L)
        colorScheme.buttonPrimaryPressed = Color(4287514904L)
        colorScheme.buttonPrimaryText = Color(4278464861L)
        colorScheme.buttonPrimaryBorder = Color(4293877760L)
        colorScheme.buttonPrimaryBorderHover = Color(4291382792L)
        colorScheme.buttonPrimaryBorderPressed = Color(4287514904L)
        colorScheme.buttonPrimaryDisabled = Color(452984831)
        colorScheme.buttonPrimaryDisabledBorder = Color(872415231)
        colorScheme.buttonSecondaryText = Color(4278464861L)
        colorScheme.buttonSecondary = Color(657930)
        colorScheme.buttonSecondaryBorder = Color(4293877760L)
        colorScheme.buttonSecondaryBorderHover = Color(4291382792L)
        colorScheme.buttonSecondaryDisabledBorder = Color(872415231)
        colorScheme.buttonTertiary = Color(657930)
        colorScheme.buttonTertiaryPressed = Color(4281408782L)
        colorScheme.buttonTertiaryText = Color(4291382792L)
        colorScheme.buttonOutline = Color(657930)
        colorScheme.buttonOutlineText = Color(4293877760L)
        colorScheme.buttonOutlineTextHover = Color(4294939982L)
        colorScheme.buttonOutlineTextPressed = Color(4291382792L)
        colorScheme.buttonOutlineDisabled = Color(452984831)
        colorScheme.buttonOutlineDisabledText = Color(872415231)
        colorScheme.buttonGhost = Color(657930)
        colorScheme.buttonGhostText = Color(4278214600L)
        colorScheme.buttonGhostHover = Color(657930)
        colorScheme.buttonGhostPressed = Color(657930)
        colorScheme.buttonGhostDisabled = Color(452984831)
        colorScheme.buttonGhostDisabledText = Color(872415231)
        colorScheme.buttonDanger = Color(4288938019L)
        colorScheme.buttonDangerHover = Color(4286775324L)
        colorScheme.buttonDangerText = Color(4278464861L)
        colorScheme.buttonDangerBorder = Color(4288938019L)
        colorScheme.buttonDangerBorderHover = Color(4286775324L)
        colorScheme.buttonLink = Color(657930)
        colorScheme.buttonLinkText = Color(4284788479L)
        colorScheme.buttonLinkTextHover = Color(4278218987L)
        colorScheme.buttonLinkTextDisabled = Color(4282138176L)
        colorScheme.buttonIcon = Color(657930)
        colorScheme.buttonIconHover = Color(4278199888L)
        colorScheme.buttonIconPressed = Color(657930)
        colorScheme.buttonIconDisabled = Color(657930)

        /* ------------------------ Inputs and selection controls ------------------------- */
        colorScheme.inputBackground = Color(657930)
        colorScheme.inputBackgroundHover = Color(657930)
        colorScheme.inputBackgroundFocused = Color(657930)
        colorScheme.inputBorderError = Color(4294023329L)
        colorScheme.inputBorderErrorHover = Color(4294023329L)
        colorScheme.inputBorderDisabled = Color(872415231)
        colorScheme.inputBackgroundDisabled = Color(657930)
        colorScheme.inputBackgroundError = Color(4282384909L)
        colorScheme.inputTextError = Color(4288938019L)
        colorScheme.inputReadOnlyBackground = Color(657930)
        colorScheme.selectBackground = Color(657930)
        colorScheme.selectBackgroundHover = Color(657930)
        colorScheme.selectBackgroundFocused = Color(657930)
        colorScheme.selectBackgroundDisabled = Color(657930)
        colorScheme.checkboxBackground = Color(4278523685L)
        colorScheme.checkboxBackgroundHover = Color(4278464861L)
        colorScheme.checkboxChecked = Color(4294939982L)
        colorScheme.checkboxCheckedHover = Color(4293877760L)
        colorScheme.checkboxBorder = Color(4288269055L)
        colorScheme.checkboxBorderHover = Color(4288269055L)
        colorScheme.checkboxBorderDisabled = Color(4283257171L)
        colorScheme.radioBackground = Color(4278464861L)
        colorScheme.toggleOn = Color(4281451112L)
        colorScheme.toggleError = Color(4293552245L)
        colorScheme.toggleDisabled = Color(4285165427L)
        colorScheme.radioChecked = Color(4294939982L)
        colorScheme.radioCheckedBorder = Color(4294939982L)
        colorScheme.radioCheckedHover = Color(4293877760L)
        colorScheme.radioBorder = Color(4288269055L)
        colorScheme.radioBorderHover = Color(4288269055L)
        colorScheme.radioBorderDisabled = Color(4283257171L)
        colorScheme.radioDisabled = Color(452984831)

        /* ------------------------ Progress, overlays and containers ------------------------- */
        colorScheme.progressSuccess = Color(4280004946L)
        colorScheme.progressError = Color(4293609304L)
        colorScheme.progressTrack = Color(657930)
        colorScheme.progressTrackInverse = Color(657930)
        colorScheme.progressIndicator = Color(4293877760L)
        colorScheme.tooltipBackground = Color(4278261304L)
        colorScheme.popoverBackground = Color(4278261304L)
        colorScheme.menuBackground = Color(4278261304L)
        colorScheme.menuItemBackground = Color(657930)
        colorScheme.menuItemDisabledText = Color(872415231)
        colorScheme.dialogBackground = Color(4278261304L)
        colorScheme.sheetBackground = Color(4278261304L)
        colorScheme.headerBackground = Color(4278523685L)
        colorScheme.footerBackground = Color(4278722352L)
        colorScheme.navigationBackground = Color(4278464861L)
        colorScheme.bannerErrorBackground = Color(4282384909L)
        colorScheme.bannerInfoBackground = Color(4278464861L)
        colorScheme.badgeNeutral = Color(4285165427L)
        colorScheme.badgeInfo = Color(4278210211L)
        colorScheme.badgeError = Color(4288938019L)
        colorScheme.divider = Color(452984831)

        /* ------------------------ Chips, tabs and tags ------------------------- */
        colorScheme.chipText = Color(4291744987L)
        colorScheme.chipTextMuted = Color(4288060835L)
        colorScheme.chipBorder = Color(4288269055L)
        colorScheme.chipBorderError = Color(4294023329L)
        colorScheme.chipBorderDisabled = Color(872415231)
        colorScheme.tabText = Color(4294967295L)
        colorScheme.tabTextHover = Color(4288269055L)
        colorScheme.tabTextError = Color(4294023329L)
        colorScheme.tabTextDisabled = Color(872415231)
        colorScheme.tagNeutral = Color(4285165427L)
        colorScheme.tagError = Color(4288938019L)
        colorScheme.tagCaution = Color(4288956416L)
        colorScheme.tagInfo = Color(4278210211L)
        colorScheme.tagSuccess = Color(4278213923L)
        colorScheme.placeholderText = Color(4288060835L)
        colorScheme.helperText = Color(4288269055L)
        colorScheme.errorHelperText = Color(4294023329L)
        colorScheme.disabledText = Color(872415231)
        colorScheme.labelText = Color(4294967295L)
        colorScheme.valueText = Color(4294967295L)

        /* ------------------------ Cards and list items ------------------------- */
        colorScheme.cardBackground = Color(4278261304L)
        colorScheme.cardBackgroundHover = Color(4278261304L)
        colorScheme.cardBackgroundPressed = Color(4278848010L)
        colorScheme.cardBorder = Color(452984831)
        colorScheme.cardBorderHover = Color(1308622847)
        colorScheme.cardBorderFocused = Color(4284788479L)
        colorScheme.cardBorderSelected = Color(4281045247L)
        colorScheme.cardBackgroundDisabled = Color(4281019694L)
        colorScheme.listItemText = Color(4294967295L)
        colorScheme.listItemBackground = Color(4278261304L)
        colorScheme.listItemBackgroundHover = Color(4278261304L)
        colorScheme.listItemBackgroundPressed = Color(4278848010L)
        colorScheme.listItemBorder = Color(657930)
        colorScheme.listItemBorderHover = Color(1308622847)
        colorScheme.listItemBorderFocused = Color(4284788479L)
        colorScheme.listItemBorderSelected = Color(4281045247L)
        colorScheme.listItemBackgroundDisabled = Color(4281019694L)

        /* ------------------------ Links and navigation ------------------------- */
        colorScheme.linkText = Color(4294967295L)
        colorScheme.linkTextHover = Color(4278218987L)
        colorScheme.linkTextVisited = Color(4284788479L)
        colorScheme.linkTextDisabled = Color(4288060835L)
        colorScheme.breadcrumbText = Color(4288060835L)
        colorScheme.breadcrumbSeparator = Color(4288060835L)
        colorScheme.paginationBackground = Color(657930)
        colorScheme.paginationActive = Color(4278218987L)
        colorScheme.paginationHover = Color(4284788479L)
        colorScheme.paginationDisabled = Color(657930)
        colorScheme.stepperBackground = Color(657930)
        colorScheme.stepperBackgroundDisabled = Color(657930)
        colorScheme.stepperText = Color(4294967295L)
        colorScheme.stepperActive = Color(4278218987L)
        colorScheme.stepperComplete = Color(4284788479L)

        /* ------------------------ Loading placeholders and scrims ------------------------- */
        colorScheme.skeletonBackground = Color(657930)
        colorScheme.skeletonHighlight = Color(4293587190L)
        colorScheme.skeletonShimmer = Color(4293587190L)
        colorScheme.scrimBackground = Color(657930)
        colorScheme.scrimBackgroundLight = Color(657930)
        colorScheme.scrimBackgroundDark = Color(657930)

        /* ------------------------ Gradients ------------------------- */
        colorScheme.diagonalGradient = Brush.linearGradient(
            listOf(Color(4278528085L), Color(4278528085L)),
            start = Offset.Zero,
            end = Offset.Infinite,
        )
        // In Brush.linearGradient an infinite coordinate stands for the width or height of the
        // drawn area. This brush therefore runs from the left edge to the right edge at any size.
        // The diagonal brush above uses Offset.Infinite, so it runs corner to corner, and because
        // its two stops are the same colour it paints a flat fill.
        colorScheme.horizontalGradient = Brush.linearGradient(
            listOf(Color(657930), Color(4278523685L)),
            start = Offset.Zero,
            end = Offset(Float.POSITIVE_INFINITY, 0.0f),
        )
        // This uses the same stops as the horizontal brush: the surfaceTransparent literal fading
        // into the surface literal. The infinite y makes it run from the top edge to the bottom
        // edge instead.
        colorScheme.verticalGradient = Brush.linearGradient(
            listOf(Color(657930), Color(4278523685L)),
            start = Offset.Zero,
            end = Offset(0.0f, Float.POSITIVE_INFINITY),
        )
    }
}
