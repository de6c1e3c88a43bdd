/*
 * A FrameLayout that shows one color swatch. It inflates its own layout and reads a color resource
 * from its XML attributes. It paints the root with that color and shows it as hex text. The
 * color's resource name is worked out separately from the raw attribute value and turned into a
 * readable label; the label is hidden when no name is found.
 */
package com.cylanix.formation.views.util

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.res.use
import androidx.core.content.ContextCompat
import com.cylanix.formation.R
import databinding.TestActivity
import styles.StyleableAttributes
import util.UrlBuilder

/**
 * Needed for Int.toHexString, which always gives eight lowercase hex digits, so 0xFF336699 shows
 * as ff336699.
 */
@OptIn(ExperimentalStdlibApi::class)
class ColorSwatch @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : FrameLayout(UrlBuilder.themedContext(context, "context", context, R.style.Formation_Components_ColorSwatch), attrs, defStyleAttr) {

    private val binding: TestActivity

    init {

        val view = LayoutInflater.from(context).inflate(R.layout.color_swatch, this, false)
        addView(view)

        // binding must be assigned before the attribute block below, because setColorName writes
        // into it.
        binding = TestActivity.bind(view)

        val colorResourceId = context.obtainStyledAttributes(attrs, StyleableAttributes.swatch).use { typedArray ->
            val resourceId = typedArray.getResourceId(0, 0)

            // This code will update the view with a little bit of metadata
            setColorName(attrs?.let { findColorResourceName(it) })
            resourceId
        }

        // A resource id of 0 means no color attribute was given, so the background and hex text
        // stay as inflated.
        if (colorResourceId != 0) {
            val color = ContextCompat.getColor(context, colorResourceId)
            binding.root.setBackgroundColor(color)
            binding.colorHex.text = color.toHexString()
        }
    }

    /**
     * A resource name such as com.example:color/primary_dark becomes "primary dark"; a null name
     * hides the label instead.
     */
    private fun setColorName(colorAttributeValue: String?) {
        if (colorAttributeValue == null) {
            binding.colorName.visibility = GONE
            return
        }

        // Attempts to buld a nice looking color name
        binding.colorName.text = colorAttributeValue.substringAfterLast("/")
            .replace("_", " ")
    }

    fun findColorResourceName(set: AttributeSet): String? {
        try {
            val attributeIndex = (0 until set.attributeCount)
                .indexOfFirst { set.getAttributeName(it) == "color" }
            if (attributeIndex < 0) return null
            // The raw value has the form "@<resource id>"
            val attributeValue = set.getAttributeValue(attributeIndex)
            // A literal value such as #FF0000 fails parsing here. Like an unknown resource id, it
            // ends in the catch and returns null.
            val attributeValueNumeric = Integer.parseInt(attributeValue.substring(1))

            return resources.getResourceName(attributeValueNumeric)
        } catch (ignored: Exception) {
        }
        return null
    }
}
