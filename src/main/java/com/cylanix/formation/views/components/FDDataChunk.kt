/*
 * Shows a label and a value as one focusable, accessible unit, whose content description is
 * rebuilt from both texts whenever either changes. Construction inflates the two-text layout into
 * this LinearLayout. It then applies alignment, text appearances, texts and colors from styled
 * attributes, in that order.
 */
package com.cylanix.formation.views.components

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.cylanix.formation.R
import com.cylanix.formation.databinding.LayoutFdDataChunkBinding
import util.UrlBuilder

/**
 * A Data chunk is an element that displays a piece of information: a value shown together with a
 * label. Its content description combines the value and the label.
 */
class FDDataChunk(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
) : LinearLayout(UrlBuilder.themedContext(context, "context", context, R.style.Formation_Components_FDDataChunk), attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this view.
     */
    private val binding: LayoutFdDataChunkBinding =
        LayoutFdDataChunkBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Setting either text updates its view and recomputes the content description.
     */
    var labelText: String? = null
        set(value) {
            field = value
            binding.labelView.text = value
            updateContentDescription()
        }

    var valueText: String? = null
        set(value) {
            field = value
            binding.valueView.text = value
            updateContentDescription()
        }

    /**
     * The color setters only push the raw color int to the view and never touch the description.
     */
    var valueTextColor: Int = 0
        set(value) {
            field = value
            binding.valueView.setTextColor(value)
        }

    var labelTextColor: Int = 0
        set(value) {
            field = value
            binding.labelView.setTextColor(value)
        }

    init {
        isFocusable = true
        // Being focusable and important for accessibility lets a screen reader treat the whole
        // chunk as one item and read its combined description.
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.FDDataChunk)
        try {
            // Attribute value 1 aligns the content to the right. Any other value, or none, keeps
            // the layout's gravity.
            if (typedArray.getInt(0, 0) == 1) {
                binding.root.gravity = Gravity.RIGHT
            }

            // Appearances go first because setTextColors falls back to each view's current color,
            // which by then is the appearance's color. Colors set before this would be overwritten
            // by setTextAppearance.
            setTextAppearances(typedArray)
            setTextValues(typedArray)
            setTextColors(typedArray)
        } finally {
            typedArray.recycle()
        }
        updateContentDescription()
    }

    constructor(context: Context, attrs: AttributeSet?) : this(
        context = UrlBuilder.themedContext(context, "context", context, R.style.Formation_Components_FDDataChunk),
        attrs = attrs,
        defStyleAttr = 0,
    )

    private fun setTextAppearances(typedArray: TypedArray) {
        typedArray.getResourceId(2, 0).let {
            binding.labelView.setTextAppearance(it)
        }
        typedArray.getResourceId(5, 0).let {
            binding.valueView.setTextAppearance(it)
        }
    }

    private fun setTextColors(typedArray: TypedArray) {
        // Colors are read as raw ints. With no attribute, the view keeps the color its appearance
        // gave it.
        valueTextColor =
            typedArray.getInt(
                6,
                binding.valueView.currentTextColor
            )
        binding.valueView.setTextColor(valueTextColor)
        labelTextColor =
            typedArray.getInt(
                3,
                binding.labelView.currentTextColor
            )
        binding.labelView.setTextColor(labelTextColor)
    }

    private fun setTextValues(typedArray: TypedArray) {
        labelText = typedArray.getString(1)
        valueText = typedArray.getString(4)
        binding.labelView.text = labelText
        binding.valueView.text = valueText
    }

    private fun updateContentDescription() {
        // Example: value "42" and label "Steps" give "42, Steps". With only one text, that text is
        // used alone; with neither, the description is null.
        contentDescription = when {
            valueText != null && labelText != null -> "$valueText, $labelText"
            valueText != null -> valueText
            labelText != null -> labelText
            else -> null
        }
    }

    companion object
}
