package com.telrofen.welcome_sdk.commons.theme

import androidx.annotation.Keep
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** The typefaces the SDK's text styles start from, and their letter spacing. */
object IncodeTypefaceTokens {
    val familyText: FontFamily = FontFamily.Default
    val familyDisplay: FontFamily = FontFamily.Default
    val letterSpacingNone: TextUnit = 0.sp
}

/** The SDK's text styles by role, in the text family (body, labels) and the display family (titles). */
@Keep
data class IncodeTypography(val family: Family = Family()) {

    /** The font family of running text and the one of titles. */
    @Keep
    data class Family(
        val text: FontFamily = IncodeTypefaceTokens.familyText,
        val display: FontFamily = IncodeTypefaceTokens.familyDisplay
    )

    private fun display(size: Int, weight: FontWeight = FontWeight.Bold) =
        TextStyle(fontFamily = family.display, fontWeight = weight, fontSize = size.sp, letterSpacing = IncodeTypefaceTokens.letterSpacingNone)

    private fun text(size: Int, weight: FontWeight = FontWeight.Normal) =
        TextStyle(fontFamily = family.text, fontWeight = weight, fontSize = size.sp, letterSpacing = IncodeTypefaceTokens.letterSpacingNone)

    val displayL: TextStyle = display(36)
    val headline: TextStyle = display(25)
    val heading: TextStyle = display(20)
    val title: TextStyle = display(18)
    val bodyLarge: TextStyle = text(16)
    val body: TextStyle = text(16)
    val bodyText: TextStyle = text(14)
    val label: TextStyle = text(14, FontWeight.Medium)
    val link: TextStyle = text(14, FontWeight.Bold)
    val footer: TextStyle = text(11)
    val instruction: TextStyle = text(16, FontWeight.Medium)
}
