package app.theme2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import app.theme.ColorScheme

/**
 * Function object whose argument is typed Any?. The helper below accepts only a ColorScheme and
 * changes it in place instead of building a new one.
 */
class ColorSchemeModifier : Function1<Any?, Any?> {

    /**
     * Overwrites every listed slot of the given scheme with a fixed value and returns Unit. Slots
     * not assigned here keep whatever value the scheme already held. Calling it twice leaves the
     * scheme the same as calling it once.
     */
    private fun applyColorScheme3(receiver: Any?): Any {
                        // The unchecked cast fails for null or for any receiver that is not a
                        // ColorScheme. It fails before any slot is written, so the scheme is never
                        // left half-updated by a bad argument.
                        val scheme = receiver as ColorScheme
                        // Colours are packed ARGB with alpha in the top byte. Values of 2^31 or
                        // more do not fit in an Int, so they carry the L suffix and use the Long
                        // overload of Color.
                        scheme.textPrimary = Color(4294967295L)
                        scheme.textSecondary = Color(4291744987L)
                        scheme.textTertiary = Color(4288060835L)
                        // Values below 2^31 are written as plain Int literals and go through the
                        // Int overload of Color. Both overloads read the same ARGB layout, so
                        // adding or dropping the suffix does not change the colour.
                        scheme.textDisabled = Color(872415231)
                        scheme.textInverse = Color(4278261304L)
                        scheme.textMuted = Color(4291220449L)
                        scheme.overlayLight = Color(234881023)
                        scheme.overlayDark = Color(218761738)
                        scheme.textLink = Color(4284788479L)
                        scheme.textLinkPressed = Color(4278218987L)
                        scheme.backgroundPrimary = Color(4278848010L)
                        scheme.backgroundSecondary = Color(4280032541L)
                        scheme.backgroundTertiary = Color(4281019694L)
                        scheme.backgroundHover = Color(234881023)
                        scheme.backgroundPressed = Color(4282138176L)
                        scheme.backgroundSelected = Color(4282138176L)
                        // An argument below 2^24, such as 657930, has a zero alpha byte. Every
                        // slot given that value is therefore fully transparent, whatever its other
                        // bits are.
                        scheme.backgroundTransparent = Color(657930)
                        // Repeated values are written out as separate literals, not as references
                        // to another slot. Editing backgroundPrimary leaves backgroundApp
                        // unchanged, and the same holds for every other pair that shares a literal
                        // here.
                        scheme.backgroundApp = Color(4278848010L)
                        scheme.backgroundOverlay = Color(657930)
                        scheme.backgroundElevated = Color(4280032541L)
                        scheme.borderStrong = Color(4285165427L)
                        scheme.borderDefault = Color(4283257171L)
                        scheme.borderFocus = Color(4284788479L)
                        scheme.borderSubtle = Color(452984831)
                        scheme.borderInverse = Color(4293587190L)
                        scheme.iconAccent = Color(4284788479L)
                        scheme.iconAccentPressed = Color(4278218987L)
                        scheme.iconErrorLight = Color(4293552245L)
                        scheme.iconError = Color(4291962937L)
                        scheme.blue = Color(4278210211L)
                        scheme.blueDark = Color(4278199888L)
                        scheme.blueBorder = Color(4278210211L)
                        scheme.blueContent = Color(4294967295L)
                        scheme.blueLight = Color(4288269055L)
                        scheme.blueLightContent = Color(4294967295L)
                        scheme.green = Color(4278213923L)
                        scheme.greenDark = Color(4278201873L)
                        scheme.greenBorder = Color(4278213923L)
                        scheme.greenContent = Color(4294967295L)
                        scheme.greenLight = Color(4286568865L)
                        scheme.greenLightContent = Color(4294967295L)
                        scheme.yellow = Color(4285882624L)
                        scheme.yellowDark = Color(4283121408L)
                        scheme.yellowBorder = Color(4285882624L)
                        scheme.yellowIcon = Color(4294967295L)
                        scheme.yellowContent = Color(4294967295L)
                        scheme.yellowLight = Color(4294958126L)
                        scheme.yellowLightIcon = Color(4294967295L)
                        scheme.yellowLightContent = Color(4294967295L)
                        scheme.orange = Color(4288956416L)
                        scheme.orangeDark = Color(4285083136L)
                        scheme.orangeBorder = Color(4288956416L)
                        scheme.orangeIcon = Color(4294967295L)
                        scheme.orangeContent = Color(4294967295L)
                        scheme.orangeLight = Color(4294948734L)
                        scheme.orangeLightIcon = Color(4294967295L)
                        scheme.orangeLightContent = Color(4294967295L)
                        scheme.red = Color(4288938019L)
                        scheme.redDark = Color(4282384909L)
                        scheme.redBorder = Color(4288938019L)
                        scheme.redContent = Color(4294967295L)
                        scheme.redLight = Color(4294023329L)
                        scheme.redLightContent = Color(4294967295L)
                        scheme.gray = Color(4285165427L)
                        scheme.grayDark = Color(4281019694L)
                        scheme.grayBorder = Color(4285165427L)
                        scheme.grayIcon = Color(4294967295L)
                        scheme.grayContent = Color(4294967295L)
                        scheme.grayLight = Color(4291744987L)
                        scheme.grayLightIcon = Color(4294967295L)
                        scheme.grayLightContent = Color(4294967295L)
                        scheme.purple = Color(4284547483L)
                        scheme.purpleDark = Color(4281729115L)
                        scheme.purpleBorder = Color(4284547483L)
                        scheme.purpleContent = Color(4294967295L)
                        scheme.purpleLight = Color(4292130558L)
                        scheme.purpleLightContent = Color(4294967295L)
                        // The disabled slots for the primary, secondary and danger buttons use the
                        // same three literals. A change meant for all of them has to be made on
                        // each line.
                        scheme.primaryButtonTextDisabled = Color(872415231)
                        scheme.primaryButtonBackgroundDisabled = Color(4282138176L)
                        scheme.primaryButtonBorderDisabled = Color(657930)
                        scheme.secondaryButtonTextDisabled = Color(872415231)
                        scheme.secondaryButtonBackgroundDisabled = Color(4282138176L)
                        scheme.secondaryButtonBorderDisabled = Color(657930)
                        scheme.tertiaryButtonText = Color(4284788479L)
                        scheme.tertiaryButtonTextHover = Color(4281045247L)
                        scheme.tertiaryButtonTextDisabled = Color(872415231)
                        scheme.tertiaryButtonBackground = Color(657930)
                        scheme.tertiaryButtonBackgroundHover = Color(4278199888L)
                        scheme.tertiaryButtonBackgroundPressed = Color(4278214600L)
                        scheme.tertiaryButtonBackgroundDisabled = Color(657930)
                        scheme.tertiaryButtonBorder = Color(4284788479L)
                        scheme.tertiaryButtonBorderHover = Color(4281045247L)
                        scheme.tertiaryButtonBorderPressed = Color(4278214600L)
                        scheme.tertiaryButtonBorderDisabled = Color(452984831)
                        scheme.ghostButtonTextDisabled = Color(872415231)
                        scheme.ghostButtonBackground = Color(657930)
                        scheme.ghostButtonBackgroundPressed = Color(4278214600L)
                        scheme.ghostButtonBackgroundDisabled = Color(657930)
                        scheme.ghostButtonBorderPressed = Color(657930)
                        scheme.ghostButtonBorderDisabled = Color(452984831)
                        scheme.dangerButtonTextDisabled = Color(872415231)
                        scheme.dangerButtonBackgroundHover = Color(4288938019L)
                        scheme.dangerButtonBackgroundPressed = Color(4286775324L)
                        scheme.dangerButtonBackgroundDisabled = Color(4282138176L)
                        scheme.dangerButtonBorderHover = Color(4288938019L)
                        scheme.dangerButtonBorderPressed = Color(4286775324L)
                        scheme.dangerButtonBorderDisabled = Color(657930)
                        scheme.linkButtonText = Color(4284788479L)
                        scheme.linkButtonTextHover = Color(4278218987L)
                        scheme.linkButtonTextDisabled = Color(4282138176L)
                        scheme.linkButtonBackground = Color(657930)
                        scheme.linkButtonBackgroundHover = Color(4278199888L)
                        scheme.linkButtonBackgroundDisabled = Color(657930)
                        scheme.linkButtonBorder = Color(657930)
                        scheme.linkButtonBorderHover = Color(657930)
                        scheme.linkButtonBorderPressed = Color(657930)
                        scheme.linkButtonBorderDisabled = Color(657930)
                        scheme.dangerGhostButtonText = Color(4294023329L)
                        scheme.dangerGhostButtonTextHover = Color(4294023329L)
                        scheme.dangerGhostButtonTextDisabled = Color(872415231)
                        scheme.dangerGhostButtonBackground = Color(657930)
                        scheme.dangerGhostButtonBackgroundHover = Color(4282384909L)
                        scheme.dangerGhostButtonBackgroundPressed = Color(4288938019L)
                        scheme.dangerGhostButtonBackgroundDisabled = Color(657930)
                        scheme.dangerGhostButtonBorder = Color(657930)
                        scheme.dangerGhostButtonBorderHover = Color(657930)
                        scheme.dangerGhostButtonBorderPressed = Color(657930)
                        scheme.dangerGhostButtonBorderDisabled = Color(657930)
                        scheme.inputBackground = Color(4280032541L)
                        scheme.inputBackgroundSelected = Color(4278199888L)
                        scheme.inputBorderHover = Color(4281045247L)
                        scheme.inputBorderFocused = Color(4284788479L)
                        scheme.inputText = Color(4288269055L)
                        scheme.inputTextFocused = Color(4288269055L)
                        scheme.inputBorder = Color(4283257171L)
                        scheme.inputBackgroundDisabled = Color(4282138176L)
                        scheme.inputBorderValid = Color(4281451112L)
                        scheme.inputBorderInvalid = Color(4293552245L)
                        scheme.inputPlaceholder = Color(4285165427L)
                        // The checked, hover and pressed values are equal. Switching between these
                        // states produces no colour change unless the values are made to differ.
                        scheme.checkboxChecked = Color(4284788479L)
                        scheme.checkboxCheckedHover = Color(4284788479L)
                        scheme.checkboxCheckedPressed = Color(4284788479L)
                        scheme.checkboxBorderHover = Color(4288269055L)
                        scheme.checkboxBorderPressed = Color(4288269055L)
                        scheme.checkboxBorder = Color(4283257171L)
                        scheme.checkboxDisabled = Color(452984831)
                        scheme.checkboxValid = Color(4280004946L)
                        scheme.checkboxInvalid = Color(4293609304L)
                        scheme.checkboxBackground = Color(657930)
                        scheme.checkboxBackgroundHover = Color(657930)
                        scheme.checkboxBackgroundPressed = Color(657930)
                        scheme.checkboxCheckmark = Color(4278261304L)
                        scheme.checkboxCheckmarkHover = Color(4278261304L)
                        scheme.checkboxCheckmarkPressed = Color(4278261304L)
                        scheme.checkboxBackgroundDisabled = Color(657930)
                        scheme.checkboxCheckmarkDisabled = Color(872415231)
                        scheme.radioDot = Color(4278261304L)
                        scheme.radioDotHover = Color(4278261304L)
                        scheme.cardBackground = Color(4280032541L)
                        scheme.cardBackgroundHover = Color(4281019694L)
                        scheme.cardBackgroundPressed = Color(4282138176L)
                        scheme.cardBackgroundDanger = Color(4282384909L)
                        scheme.cardBorder = Color(4282138176L)
                        scheme.cardBorderHover = Color(4285165427L)
                        scheme.cardBorderSelected = Color(4278210211L)
                        scheme.cardBorderDanger = Color(4288938019L)
                        scheme.cardBorderDisabled = Color(452984831)
                        scheme.tagText = Color(4291744987L)
                        scheme.tagTextSecondary = Color(4288060835L)
                        scheme.tagTextInfo = Color(4288269055L)
                        scheme.tagTextError = Color(4294023329L)
                        scheme.tagTextDisabled = Color(872415231)
                        scheme.tagIcon = Color(4294967295L)
                        scheme.tagIconInfo = Color(4288269055L)
                        scheme.tagIconError = Color(4294023329L)
                        scheme.tagIconDisabled = Color(872415231)
                        scheme.tagBorder = Color(4285165427L)
                        scheme.tagBorderError = Color(4288938019L)
                        scheme.tagBorderWarning = Color(4288956416L)
                        scheme.tagBorderInfo = Color(4278210211L)
                        scheme.tagBorderSuccess = Color(4278213923L)
                        scheme.helperText = Color(4288060835L)
                        scheme.helperTextInfo = Color(4288269055L)
                        scheme.helperTextError = Color(4294023329L)
                        scheme.helperTextDisabled = Color(872415231)
                        scheme.switchThumb = Color(4294967295L)
                        scheme.switchThumbHover = Color(4294967295L)
                        scheme.switchIcon = Color(4278261304L)
                        scheme.switchIconHover = Color(4278261304L)
                        scheme.switchTrack = Color(4278848010L)
                        scheme.switchTrackDisabled = Color(452984831)
                        scheme.switchBorder = Color(1308622847)
                        scheme.switchTrackChecked = Color(4284788479L)
                        scheme.switchTrackCheckedHover = Color(4281045247L)
                        scheme.switchTrackHover = Color(4281019694L)
                        scheme.toggleThumbHover = Color(4294967295L)
                        scheme.toggleIcon = Color(4278261304L)
                        scheme.toggleIconHover = Color(4278261304L)
                        scheme.toggleTrack = Color(4278848010L)
                        scheme.toggleTrackDisabled = Color(657930)
                        scheme.toggleBorder = Color(1308622847)
                        scheme.toggleTrackChecked = Color(4284788479L)
                        scheme.toggleTrackCheckedHover = Color(4281045247L)
                        scheme.toggleTrackHover = Color(4281019694L)
                        scheme.toggleThumbDisabled = Color(4294967295L)
                        scheme.tabIndicatorPressed = Color(4278218987L)
                        scheme.tabIndicator = Color(4284788479L)
                        scheme.tabText = Color(4288060835L)
                        scheme.tabTextHover = Color(4288060835L)
                        scheme.tabTextPressed = Color(4288060835L)
                        scheme.tabBackground = Color(657930)
                        scheme.tabTextSelectedPressed = Color(4278218987L)
                        scheme.tabTextSelected = Color(4284788479L)
                        // The tab background is transparent in its normal, hover, pressed and
                        // selected states alike. Any visible state change for tabs comes only from
                        // the text and indicator slots.
                        scheme.tabBackgroundHover = Color(657930)
                        scheme.tabBackgroundPressed = Color(657930)
                        scheme.tabBackgroundSelected = Color(657930)
                        scheme.tabBadge = Color(4294967295L)
                        scheme.progressIndicatorPressed = Color(4278218987L)
                        scheme.progressIndicator = Color(4284788479L)
                        scheme.skeletonBackground = Color(657930)
                        scheme.skeletonHighlight = Color(4293587190L)
                        // The two highlight slots hold the same value, so any blend between them
                        // is a single flat colour.
                        scheme.skeletonHighlightEnd = Color(4293587190L)
                        scheme.scrimTop = Color(657930)
                        scheme.scrimBottom = Color(657930)
                        scheme.scrimDisabled = Color(657930)
                        // Same two colours, once running left to right and once top to bottom
                        scheme.horizontalGradient = Brush.linearGradient(
                            colors = listOf(Color(657930), Color(4280032541L)),
                            start = Offset.Zero,
                            end = Offset(Float.POSITIVE_INFINITY, 0.0f),
                        )
                        // In a linear gradient an infinite end coordinate is resolved to the size
                        // of the area being drawn. Here the gradient runs from the top edge to the
                        // full height, whatever that height is. The horizontal brush above does
                        // the same across the width.
                        scheme.verticalGradient = Brush.linearGradient(
                            colors = listOf(Color(657930), Color(4280032541L)),
                            start = Offset.Zero,
                            end = Offset(0.0f, Float.POSITIVE_INFINITY),
                        )
                        // The result carries no data; callers see the change only through the
                        // scheme that was passed in.
                        return Unit
    }
}
