/*
 * Converts a Family of text and display FontFamily values to and from a JSON object whose text and
 * display entries each hold an android object that maps weight keys to font names. Writing asks
 * tokens for font names, and reading asks tokens to build fonts, falling back to the
 * IncodeTypefaceTokens families when an entry gives none. Only Json encoders and decoders are
 * accepted.
 */
package com.telrofen.welcome_sdk.commons.serializers

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontListFontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.ResourceFont
import com.telrofen.welcome_sdk.commons.theme.IncodeTypefaceTokens
import com.telrofen.welcome_sdk.commons.theme.IncodeTypography.Family
import com.telrofen.welcome_sdk.commons.theme.TypefaceTokens
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class TypographyFamilySerializer(
    private val tokens: TypefaceTokens
) : KSerializer<Family> {
    private fun writeFamily(encoder: Encoder, value: Family) {
        // Both requires throw IllegalArgumentException: the encoder must be Json, and the text
        // family must be a font list, whose fonts are read directly.
        require(encoder is JsonEncoder)
        require(value.text is FontListFontFamily)
        val textFonts = (value.text as FontListFontFamily).fonts
        // Only fonts of type ResourceFont are written. Other fonts in the list are dropped.
        val fontSettings = textFonts
            .filterIsInstance<ResourceFont>()

        val androidVariable = fontSettings.map { font ->
            tokens.nameOf(font) to PXStorageKey.weightName(font.b)
        }

        // Fonts are keyed by their weight
        val android = buildJsonObject {
            put("android", buildJsonObject {
                // Pairs were built name first and weight second, so each put uses the weight as
                // key; if two fonts share a weight key, the later one overwrites the earlier.
                androidVariable.forEach { (name, weight) -> put(weight, name) }
            })
        }
        // A display family that is not a font list is written with the text fonts.
        val displayFonts = (value.display as? FontListFontFamily)?.fonts ?: textFonts
        val display = buildJsonObject {
            put("android", buildJsonObject {
                displayFonts.filterIsInstance<ResourceFont>().forEach { font ->
                    put(PXStorageKey.weightName(font.b), tokens.nameOf(font))
                }
            })
        }

        // Each family is written under its own key.
        val jsonObject = buildJsonObject {
            // Each family becomes an object with one android object that maps weight keys to font
            // names, the shape parseFamilyValue reads.
            put("text", android)
            put("display", display)
        }

        encoder.encodeJsonElement(jsonObject)
    }

    private fun readFamily(decoder: Decoder): Family {
        require(decoder is JsonDecoder)
        val jsonObject = decoder.decodeJsonElement()
        // The .jsonObject access throws IllegalArgumentException unless the element is an object,
        // and a missing text or display key skips parsing.
        val textJson = jsonObject.jsonObject["text"]
        val textFamily = textJson?.let { parseFamilyValue(it) }
        val displayJson = jsonObject.jsonObject["display"]
        val displayFamily = displayJson?.let { parseFamilyValue(it) }
        // An empty object yields both IncodeTypefaceTokens defaults, as does any entry that gives
        // no fonts.
        return Family(
            text = textFamily ?: IncodeTypefaceTokens.familyText,
            display = displayFamily ?: IncodeTypefaceTokens.familyDisplay
        )
    }

    private fun parseFamilyValue(element: JsonElement): FontFamily? {
        val entries = mutableListOf<Font>()

        // A missing android key leaves android null, so no font is found and the function returns
        // null.
        val android = element.jsonObject["android"]
        val variable = android?.jsonObject?.get("variable")
        // A variable entry wins: its name goes to tokens.variableSetting with only the name, and
        // any per-weight keys are ignored; writeFamily never writes this key.
        if (variable != null) {
            entries += tokens.variableSetting(variable.jsonPrimitive.content)
            return FontFamily(entries)
        }

        // Without a variable font, one font may be given per weight
        fun addAndroidValue(key: String, target: MutableList<Font>) {
            val value = android?.jsonObject?.get(key)
            if (value != null) {
                target += tokens.variableSetting(value.jsonPrimitive.content, PXStorageKey.parseWeight(key))
            }
        }

        // Five weight keys are tried in this fixed order. Each present key adds
        // tokens.variableSetting for its name and the weight that PXStorageKey.parseWeight reads
        // from the key, and any other key is skipped.
        addAndroidValue(PXStorageKey.weightName(FontWeight.g), entries)
        addAndroidValue(PXStorageKey.weightName(FontWeight.h), entries)
        addAndroidValue(PXStorageKey.weightName(FontWeight.j), entries)
        addAndroidValue(PXStorageKey.weightName(FontWeight.i), entries)
        addAndroidValue(PXStorageKey.weightName(FontWeight.k), entries)

        // Returning null rather than an empty family lets readFamily substitute its default.
        return if (entries.isNotEmpty()) {
            FontFamily(entries)
        } else {
            null
        }
    }

    /**
     * The getter builds a new descriptor on each access and names only the two optional keys;
     * their content is handled through JSON elements.
     */
    override val descriptor: SerialDescriptor
        get() = buildClassSerialDescriptor("family") {
            element(
                elementName = "text",
                descriptor = String.serializer().nullable.descriptor,
                isOptional = true
            )
            element(
                elementName = "display",
                descriptor = String.serializer().nullable.descriptor,
                isOptional = true
            )
        }

    override fun deserialize(decoder: Decoder) = readFamily(decoder)

    override fun serialize(
        encoder: Encoder, value: Family
    ) {
        writeFamily(encoder, value)
    }
}
