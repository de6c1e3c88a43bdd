package com.telrofen.welcome_sdk.commons.serializers

import androidx.compose.ui.graphics.Color

/** The colour text of the SDK's theme files: `#RRGGBB` or `#AARRGGBB`, and an empty text for no colour. */
object PXStorageKey {

    /** Reads `#RRGGBB` (opaque) or `#AARRGGBB`; an empty text is [Color.Unspecified]. */
    @JvmStatic
    fun parseHexLong(text: String): Color {
        val digits = text.trim().removePrefix("#")
        if (digits.isEmpty()) return Color.Unspecified
        val argb = when (digits.length) {
            6 -> 0xFF000000L or digits.toLong(16)
            8 -> digits.toLong(16)
            else -> throw IllegalArgumentException("Not a colour: $text")
        }
        return Color(argb.toInt())
    }

    /** Writes the colour as `#AARRGGBB`, the form that [parseHexLong] reads. */
    @JvmStatic
    fun toHex(color: Color): String = if (color == Color.Unspecified) "" else "#%08X".format(color.toArgbInt())

    private fun Color.toArgbInt(): Int =
        ((alpha * 255 + 0.5f).toInt() shl 24) or ((red * 255 + 0.5f).toInt() shl 16) or
            ((green * 255 + 0.5f).toInt() shl 8) or (blue * 255 + 0.5f).toInt()
}
