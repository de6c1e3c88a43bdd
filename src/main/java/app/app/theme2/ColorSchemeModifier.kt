/*
 * Overwrites a fixed set of properties on a mutable ColorScheme with hard-coded colors and three
 * linear-gradient brushes. A caller hands an existing scheme to an instance of
 * ColorSchemeModifier, which is itself a function from ColorScheme to Unit. invoke passes that
 * scheme to modifyColors, which assigns the values in one pass on the same object. Nothing is
 * returned, so the change reaches everyone holding a reference to that scheme. No property is read
 * back, so the assignments depend neither on one another nor on the scheme's previous state.
 */
package app.theme2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import app.theme.ColorScheme

/**
 * The class implements the function type (ColorScheme) -> Unit, so an instance can be passed
 * wherever such a lambda is expected and called as modifier(scheme). It holds no fields, so one
 * instance can serve any number of schemes. Calling it twice on the same scheme leaves the same
 * result as calling it once.
 */
class ColorSchemeModifier : (ColorScheme) -> Unit {
    /**
     * This is the entry point reached through function-call syntax. It only delegates, so every
     * color decision lives in modifyColors.
     */
    override operator fun invoke(colorScheme: ColorScheme) {
        // Inside apply, this is the colorScheme argument itself, so modifyColors mutates the
        // caller's object. The value apply returns is discarded, which matches the Unit return
        // type.
        colorScheme.apply { modifyColors(this) }
    }

    /**
     * Assigns properties in source order, each from a literal rather than a shared constant.
     * Properties of ColorScheme not named here keep whatever they held before the call. Several
     * roles repeat one literal: 0xFF2B90FF goes to primary, backgroundCards, invertedBackground,
     * buttonDestructiveAlpha, qrCodeDots, circleVoiceBackground, switchThumb and
     * mapMarkerSelected. Changing one shade therefore means editing every line that repeats it.
     */
    private fun modifyColors(colorScheme: ColorScheme) {
        // Compose's Color(Long) reads the literal as 0xAARRGGBB, so the leading FF means fully
        // opaque. The alpha notes further down rely on this same layout.
        colorScheme.primary = Color(0xFF2B90FF)
        colorScheme.primaryDark = Color(0xFF99CAFF)
        colorScheme.primaryShade = Color(0xFF003D81)
        colorScheme.secondaryColor = Color(0xFF2B2F51)
        colorScheme.secondaryColorDark = Color(0xFF808297)
        colorScheme.secondaryColorDim = Color(0xFF111320)
        colorScheme.onlineDark = Color(0xFF1F1AFE)
        colorScheme.onlineDim = Color(0xFF183495)
        // Going from portrait9 through portrait17 and then portrait, the red, green and blue bytes
        // each fall at every step: red goes BF, 80, 6B down to 11. portrait10, portrait14 and
        // portrait repeat the values of secondaryColorDark, secondaryColor and secondaryColorDim,
        // so keep those pairs in step when editing either.
        colorScheme.portrait9 = Color(0xFFBFC1CB)
        colorScheme.portrait10 = Color(0xFF808297)
        colorScheme.portrait11 = Color(0xFF6B6D85)
        colorScheme.portrait12 = Color(0xFF555974)
        colorScheme.portrait13 = Color(0xFF404462)
        colorScheme.portrait14 = Color(0xFF2B2F51)
        colorScheme.portrait15 = Color(0xFF272A49)
        colorScheme.portrait16 = Color(0xFF222641)
        colorScheme.portrait17 = Color(0xFF1E2139)
        colorScheme.portrait = Color(0xFF111320)
        colorScheme.contrast = Color(0xFFFFFFFF)
        colorScheme.textSecondary = Color(0xFFCED4DB)
        colorScheme.textGray = Color(0xFF969DA3)
        // An alpha byte of 0x33 is 51 of 255, so this draws white at 20% opacity over whatever
        // lies beneath. The same 0x33FFFFFF is reused later for entries such as
        // gradientContainerEnded, inputBorder, popupDivider, avatarRing, labelDisabled,
        // iconDisabled and hintDisabled.
        colorScheme.textGrayLight = Color(0x33FFFFFF)
        colorScheme.secondary = Color(0xFF011638)
        colorScheme.backgroundCards = Color(0xFF2B90FF)
        colorScheme.background = Color(0xFF808297)
        // An alpha byte of 0x0D is 13 of 255, about 5%, so this only faintly tints what is behind
        // it. linkSection and inputPlaceholderBackground repeat the same value.
        colorScheme.backgroundPageHeader = Color(0x0DFFFFFF)
        colorScheme.containerSurface = Color(0x0D0A0A0A)
        colorScheme.onContainerSurface = Color(0xFF64AEFF)
        colorScheme.divider = Color(0xFF0070EB)
        colorScheme.chatBackgroundContainer = Color(0xFF111320)
        colorScheme.headerContainer = Color(0xFF1E2139)
        colorScheme.headerExtendedContainer = Color(0xFF2B2F51)
        colorScheme.linkSection = Color(0x0DFFFFFF)
        colorScheme.tabSection = Color(0xFF3C3E40)
        colorScheme.textTab = Color(0xFF183495)
        colorScheme.tabBarBackground = Color(0xFF3C3E40)
        // An alpha byte of 00 makes a color fully transparent whatever its RGB bytes, so this
        // entry draws nothing on its own. The same holds for every later 0x000A0A0A entry, for
        // example invertedContrast and the toolbar, bottom sheet, overlay and video fields.
        colorScheme.tabBarUnselectedItem = Color(0x000A0A0A)
        // This has the same RGB bytes as the transparent 0x000A0A0A entries but an FF alpha, so it
        // is visible. badgeBorder and mapLand use this same opaque value.
        colorScheme.settingsIconColor = Color(0xFF0A0A0A)
        colorScheme.invertedBackground = Color(0xFF2B90FF)
        colorScheme.invertedContrast = Color(0x000A0A0A)
        colorScheme.sectionContainer = Color(0xFF1E2139)
        colorScheme.fabBottom = Color(0xFF272A49)
        colorScheme.bottomBarBackground = Color(0xFF222641)
        // button shares 0xFF1F1AFE with onlineDark, linkText, linkPressed and linkVisited. The
        // same value is the first stop of gradientTransactionSuccessfully, whose second stop
        // equals onlineDim.
        colorScheme.button = Color(0xFF1F1AFE)
        // An alpha byte of 0x1A is 26 of 255, about 10%. chipBackground, inputBackground,
        // placeholderBackground, cardShadow and keyboardBackground reuse this same translucent
        // white.
        colorScheme.buttonTransparent = Color(0x1AFFFFFF)
        colorScheme.buttonDestructive = Color(0xFFEAF0F6)
        colorScheme.buttonDestructiveAlpha = Color(0xFF2B90FF)
        colorScheme.buttonDone = Color(0xFF64AEFF)
        colorScheme.containerTaxRequired = Color(0xFF0070EB)
        colorScheme.containerPending = Color(0xFFEA6875)
        colorScheme.containerProcessed = Color(0xFFD22839)
        colorScheme.transactionIcon = Color(0xFF004EA3)
        colorScheme.buttonReceive = Color(0xFF002650)
        colorScheme.buttonSend = Color(0xFF004EA3)
        colorScheme.buttonMatrix = Color(0xFFFFFFFF)
        colorScheme.buttonTon = Color(0xFF99CAFF)
        colorScheme.buttonSpin = Color(0xFFFFFFFF)
        colorScheme.buttonGradientRight = Color(0xFF005D23)
        colorScheme.dialogBackgroundModal = Color(0xFF002E11)
        colorScheme.dialogBackground = Color(0xFF005D23)
        colorScheme.dialogTitle = Color(0xFFFFFFFF)
        colorScheme.dialogBackgroundInverse = Color(0xFF7FD9A1)
        colorScheme.dialogHeader = Color(0xFFFFFFFF)
        colorScheme.dialogHeaderText = Color(0xFF756100)
        colorScheme.dialogText = Color(0xFF4B3F00)
        colorScheme.dialogLink = Color(0xFF756100)
        colorScheme.folderGeneral = Color(0xFFFFFFFF)
        colorScheme.folderUnread = Color(0xFFFFFFFF)
        colorScheme.folderUnreadMuted = Color(0xFFFFDC2E)
        colorScheme.folderUnmuted = Color(0xFFFFFFFF)
        colorScheme.folderMuted = Color(0xFFFFFFFF)
        colorScheme.message = Color(0xFFA44800)
        colorScheme.messageOut = Color(0xFF692E00)
        colorScheme.messageQuote = Color(0xFFA44800)
        colorScheme.messageIn = Color(0xFFFFFFFF)
        colorScheme.messageInText = Color(0xFFFFFFFF)
        colorScheme.messageOutText = Color(0xFFFFB77E)
        colorScheme.messageMedia = Color(0xFFFFFFFF)
        colorScheme.menuBrightText = Color(0xFFFFFFFF)
        colorScheme.menuDarkText = Color(0xFFA40023)
        colorScheme.borderDivider = Color(0xFF40020D)
        colorScheme.scaleShadowLight = Color(0xFFA40023)
        colorScheme.scaleShadowDark = Color(0xFFFFFFFF)
        // 0xFFF198A1 is shared with popupText, popupIcon, labelError, iconError and hintError,
        // which all take this same opaque value.
        colorScheme.settingOnline = Color(0xFFF198A1)
        colorScheme.statusActive = Color(0xFFFFFFFF)
        colorScheme.statusInactive = Color(0xFF6A6F73)
        colorScheme.statusOnline = Color(0xFF2B2D2E)
        colorScheme.statusTyping = Color(0xFF6A6F73)
        colorScheme.onlineStatus = Color(0xFFFFFFFF)
        colorScheme.mediaIconColor = Color(0xFFFFFFFF)
        colorScheme.mediaPlayIcon = Color(0xFFCED4DB)
        colorScheme.newAppIcon = Color(0xFFFFFFFF)
        colorScheme.newAppIconUnread = Color(0xFFFFFFFF)
        colorScheme.statusError = Color(0xFF61019B)
        colorScheme.settingIcon = Color(0xFF36005B)
        colorScheme.darkBackgroundText = Color(0xFF61019B)
        colorScheme.glassEffect = Color(0xFFFFFFFF)
        // linearGradientTop and linearGradientMiddle are assigned plain Color values here. Only
        // the three gradientTransaction properties at the end receive Brush objects.
        colorScheme.linearGradientTop = Color(0xFFD4B6FE)
        colorScheme.linearGradientMiddle = Color(0xFFFFFFFF)
        colorScheme.gradientContainerEnded = Color(0x33FFFFFF)
        colorScheme.snackbarBackground = Color(0xFF3C3E40)
        colorScheme.snackbarVariant = Color(0x000A0A0A)
        colorScheme.textStatusActive = Color(0x33FFFFFF)
        colorScheme.qrCodeBackground = Color(0xFF3C3E40)
        colorScheme.qrCodeBorder = Color(0x000A0A0A)
        colorScheme.qrCodeCornerBorder = Color(0xFF64AEFF)
        colorScheme.qrCodeDots = Color(0xFF2B90FF)
        colorScheme.radioToogleBackgroundIcon = Color(0x33FFFFFF)
        colorScheme.radioToogleIcon = Color(0x000A0A0A)
        colorScheme.badgeOne = Color(0xFF002650)
        colorScheme.badgeMultiple = Color(0xFF005FC8)
        colorScheme.paginationLabel = Color(0x000A0A0A)
        colorScheme.circleVoiceLine = Color(0xFF64AEFF)
        colorScheme.circleVoiceBackground = Color(0xFF2B90FF)
        colorScheme.circleVoicePressed = Color(0xFF005FC8)
        colorScheme.chipBackground = Color(0x1AFFFFFF)
        colorScheme.chipSelected = Color(0xFF011638)
        colorScheme.chipText = Color(0xFF969DA3)
        colorScheme.inputBackground = Color(0x1AFFFFFF)
        colorScheme.inputBorder = Color(0x33FFFFFF)
        colorScheme.inputCursor = Color(0xFFFFDC2E)
        colorScheme.inputPlaceholderBackground = Color(0x0DFFFFFF)
        colorScheme.inputDisabledBackground = Color(0x000A0A0A)
        colorScheme.searchBarBackground = Color(0x000A0A0A)
        colorScheme.searchBarBorder = Color(0x000A0A0A)
        colorScheme.searchBarIconBackground = Color(0x000A0A0A)
        colorScheme.searchBarDivider = Color(0x33FFFFFF)
        colorScheme.errorText = Color(0xFFA40023)
        colorScheme.errorIcon = Color(0xFF83001C)
        colorScheme.errorBackground = Color(0xFF3C3E40)
        colorScheme.warningText = Color(0xFFA40023)
        colorScheme.warningIcon = Color(0xFF83001C)
        colorScheme.warningBackground = Color(0x000A0A0A)
        colorScheme.infoText = Color(0xFF64AEFF)
        colorScheme.infoIcon = Color(0xFF0070EB)
        colorScheme.infoBackground = Color(0xFF3C3E40)
        colorScheme.toolbarBackground = Color(0x000A0A0A)
        colorScheme.toolbarIcon = Color(0xFF002650)
        colorScheme.toolbarDivider = Color(0x000A0A0A)
        colorScheme.bottomSheetBackground = Color(0x000A0A0A)
        colorScheme.bottomSheetHandle = Color(0x000A0A0A)
        colorScheme.bottomSheetScrim = Color(0x000A0A0A)
        colorScheme.popupBackground = Color(0x000A0A0A)
        colorScheme.popupText = Color(0xFFF198A1)
        colorScheme.popupIcon = Color(0xFFF198A1)
        colorScheme.popupDivider = Color(0x33FFFFFF)
        colorScheme.popupScrim = Color(0x000A0A0A)
        colorScheme.reactionBackground = Color(0xFF40020D)
        colorScheme.reactionSelected = Color(0xFFA40023)
        colorScheme.reactionBorder = Color(0x000A0A0A)
        colorScheme.stickerBackground = Color(0x000A0A0A)
        colorScheme.stickerBorder = Color(0x000A0A0A)
        colorScheme.emojiBackground = Color(0x000A0A0A)
        colorScheme.emojiBorder = Color(0x000A0A0A)
        colorScheme.switchTrackOff = Color(0xFF2B2F51)
        colorScheme.switchTrackOn = Color(0xFF002650)
        colorScheme.switchThumb = Color(0xFF2B90FF)
        colorScheme.checkboxChecked = Color(0xFF183495)
        colorScheme.checkboxUnchecked = Color(0xFF183495)
        colorScheme.checkboxBorder = Color(0xFF183495)
        colorScheme.sliderTrack = Color(0xFF4D5153)
        colorScheme.sliderInactiveTrack = Color(0xFF3C3E40)
        colorScheme.sliderThumb = Color(0xFF31C268)
        colorScheme.sliderActiveTick = Color(0xFFEA6875)
        colorScheme.progressTrack = Color(0xFF272A49)
        colorScheme.progressIndicator = Color(0xFF64AEFF)
        colorScheme.progressIndicatorSecondary = Color(0xFF64AEFF)
        colorScheme.linkText = Color(0xFF1F1AFE)
        colorScheme.linkPressed = Color(0xFF1F1AFE)
        colorScheme.linkVisited = Color(0xFF1F1AFE)
        colorScheme.placeholderText = Color(0xFF4D5153)
        colorScheme.placeholderBackground = Color(0x1AFFFFFF)
        colorScheme.successText = Color(0xFF1BB152)
        colorScheme.failureText = Color(0xFFEB4758)
        colorScheme.overlayBackground = Color(0x000A0A0A)
        colorScheme.overlayLight = Color(0x000A0A0A)
        colorScheme.overlayDark = Color(0x000A0A0A)
        colorScheme.avatarBackground = Color(0xFF011638)
        colorScheme.avatarBorder = Color(0xFF011638)
        colorScheme.avatarPlaceholder = Color(0xFF011638)
        colorScheme.avatarOverlay = Color(0x000A0A0A)
        colorScheme.avatarRing = Color(0x33FFFFFF)
        colorScheme.listItemBackground = Color(0xFF011638)
        colorScheme.listItemPressed = Color(0xFF011638)
        colorScheme.listItemSelected = Color(0xFF1E2139)
        colorScheme.listItemDivider = Color(0xFF2B2F51)
        colorScheme.listItemHeader = Color(0xFF3C3E40)
        colorScheme.listItemDestructive = Color(0xFF40020D)
        colorScheme.listItemDisabled = Color(0xFF3C3E40)
        colorScheme.cardBorder = Color(0xFF272A49)
        colorScheme.cardHighlight = Color(0xFF004EA3)
        colorScheme.cardDestructive = Color(0xFFA40023)
        colorScheme.cardShadow = Color(0x1AFFFFFF)
        colorScheme.labelPrimary = Color(0xFFCED4DB)
        colorScheme.labelSecondary = Color(0xFF969DA3)
        colorScheme.labelAccent = Color(0xFF99CAFF)
        colorScheme.labelError = Color(0xFFF198A1)
        colorScheme.labelDisabled = Color(0x33FFFFFF)
        colorScheme.iconPrimary = Color(0xFFFFFFFF)
        colorScheme.iconAccent = Color(0xFF99CAFF)
        colorScheme.iconError = Color(0xFFF198A1)
        colorScheme.iconDisabled = Color(0x33FFFFFF)
        colorScheme.iconSecondary = Color(0xFF6A6F73)
        colorScheme.iconDestructive = Color(0xFFA40023)
        colorScheme.iconWarning = Color(0xFFA44800)
        colorScheme.iconInfo = Color(0xFF004EA3)
        colorScheme.iconSuccess = Color(0xFF005D23)
        colorScheme.hintText = Color(0xFF969DA3)
        colorScheme.hintAccent = Color(0xFF99CAFF)
        colorScheme.hintError = Color(0xFFF198A1)
        colorScheme.hintDisabled = Color(0x33FFFFFF)
        colorScheme.toastText = Color(0xFFFFFFFF)
        colorScheme.toastIcon = Color(0xFFFFFFFF)
        colorScheme.toastAction = Color(0xFFFFFFFF)
        colorScheme.badgeText = Color(0xFFFFFFFF)
        colorScheme.badgeBorder = Color(0xFF0A0A0A)
        colorScheme.keyboardBackground = Color(0x1AFFFFFF)
        // An alpha byte of 0x4D is 77 of 255, about 30%. mapMarkerShadow uses the same value.
        colorScheme.keyboardKey = Color(0x4DFFFFFF)
        colorScheme.keyboardKeyPressed = Color(0xFF183495)
        colorScheme.keyboardAccent = Color(0xFF183495)
        colorScheme.keyboardSecondary = Color(0xFF2B2D2E)
        colorScheme.keyboardText = Color(0xFFFFFFFF)
        colorScheme.mapBackground = Color(0xFF011638)
        colorScheme.mapWater = Color(0xFF011638)
        colorScheme.mapLand = Color(0xFF0A0A0A)
        colorScheme.mapOverlay = Color(0x000A0A0A)
        colorScheme.mapMarkerShadow = Color(0x4DFFFFFF)
        colorScheme.mapMarker = Color(0xFF64AEFF)
        colorScheme.mapMarkerSelected = Color(0xFF2B90FF)
        colorScheme.mapRoute = Color(0xFF2B2D2E)
        colorScheme.mapLabel = Color(0xFFFFFFFF)
        colorScheme.callAccept = Color(0xFF0070EB)
        colorScheme.callAcceptLight = Color(0xFF64AEFF)
        colorScheme.callMuted = Color(0xFF969DA3)
        colorScheme.callIcon = Color(0xFF969DA3)
        colorScheme.callText = Color(0xFF969DA3)
        colorScheme.callBackground = Color(0x000A0A0A)
        colorScheme.videoControl = Color(0xFF0070EB)
        colorScheme.videoControlLight = Color(0xFF64AEFF)
        colorScheme.videoBackground = Color(0x000A0A0A)
        colorScheme.videoOverlay = Color(0x000A0A0A)
        colorScheme.videoScrim = Color(0x000A0A0A)
        colorScheme.videoText = Color(0xFFFFFFFF)
        colorScheme.audioWave = Color(0xFF0070EB)
        colorScheme.audioWaveLight = Color(0xFF64AEFF)
        colorScheme.calendarBackground = Color(0x000A0A0A)
        colorScheme.calendarText = Color(0xFFEAF0F6)
        colorScheme.calendarSelectedText = Color(0xFFEAF0F6)
        colorScheme.calendarDivider = Color(0x000A0A0A)
        colorScheme.calendarEventBackground = Color(0x000A0A0A)
        colorScheme.calendarTodayBackground = Color(0x000A0A0A)
        // When the brush is drawn, Compose replaces an infinite gradient coordinate with the
        // drawing area's width or height. Running from Offset.Zero to Offset.Infinite, this
        // gradient therefore spans top-left to bottom-right for any shape size. The two brushes
        // that follow apply the same rule with only x or only y infinite. Both start from the
        // fully transparent 0x000A0A0A, so their leading edge shows what lies beneath before
        // blending into 0xFF1E2139.
        colorScheme.gradientTransactionSuccessfully = Brush.linearGradient(
            listOf(
                Color(0xFF1F1AFE),
                Color(0xFF183495),
            ),
            start = Offset.Zero,
            end = Offset.Infinite
        )
        // Horizontal gradient
        colorScheme.gradientTransactionCancelled = Brush.linearGradient(
            listOf(
                Color(0x000A0A0A),
                Color(0xFF1E2139)
            ),
            start = Offset.Zero,
            end = Offset(Float.POSITIVE_INFINITY, 0f)
        )
        // Vertical gradient
        colorScheme.gradientTransactionPending = Brush.linearGradient(
            listOf(
                Color(0x000A0A0A),
                Color(0xFF1E2139)
            ),
            start = Offset.Zero,
            end = Offset(0f, Float.POSITIVE_INFINITY)
        )
    }
}
