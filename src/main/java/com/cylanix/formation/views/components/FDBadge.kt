/*
 * Small text badge that hides itself when its text is empty and switches its text color and
 * background tint between enabled and disabled values. The init block reads the text and the tint
 * ids from the badge attributes, using resolved theme attributes as defaults. It then reads
 * android:textColor on its own and finally sets the enabled state. setColors is the one place
 * colors are applied, and setEnabled calls it, so every change of the enabled state recolors the
 * badge.
 */
package com.cylanix.formation.views.components

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import app.holder2.BadgeBinding
import com.cylanix.formation.R
import styles.StyleableAttributes
import util.UrlBuilder

class FDBadge(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int
) : LinearLayout(UrlBuilder.themedContext(context, "context", context, R.style.Formation_Components_FDBadge), attrs, defStyle) {

    constructor(context: Context, attrs: AttributeSet?) : this(
        UrlBuilder.themedContext(context, "context", context, R.style.Formation_Components_FDBadge), attrs, 0
    )

    private val binding = LayoutInflater.from(context).inflate(R.layout.fd_badge, this, false)
        .also {
            addView(it)
        }.run {
            val text = ViewBindings.findChildViewById<TextView>(this, R.id.badge_text)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.badge_text))
            BadgeBinding(5, this as LinearLayout, text)
        }

    private var backgroundTint = 0
    private var disabledBackgroundTint = 0
    private var textColor = 0
    private var disabledTextColor = 0
    /**
     * Holds android:textColor only when it was given as a literal color rather than a resource,
     * and it is used only while the badge is enabled.
     */
    private var textColorList: ColorStateList? = null

    init {
        context.obtainStyledAttributes(attrs, StyleableAttributes.badge).also { typedArray ->
            try {
                // Goes through the text setter, so empty or missing text hides the badge.
                text = typedArray.getString(3) ?: ""

                backgroundTint = typedArray.getResourceId(
                    0,
                    2130970487.resolveAttrResId()
                )
                disabledTextColor = typedArray.getResourceId(
                    2,
                    2130969406.resolveAttrResId()
                )
                disabledBackgroundTint = typedArray.getResourceId(
                    1,
                    2130970488.resolveAttrResId()
                )
            } finally {
                typedArray.recycle()
            }
        }

        context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.textColor)).also { typedArray ->
            try {
                val colorId = typedArray.getResourceId(0, 0)
                // getResourceId returns 0 both for a missing attribute and for a literal color;
                // only the literal case gives a non-null list here.
                if (colorId == 0) textColorList = typedArray.getColorStateList(0)

                textColor = when (colorId) {
                    0 -> 2130969411.resolveAttrResId()
                    else -> colorId
                }
            } finally {
                typedArray.recycle()
            }
        }

        isEnabled =
            attrs?.getAttributeBooleanValue(
                "http://schemas.android.com/apk/res/android", "enabled", true
            ) ?: true

        setColors(isEnabled)
    }

    private fun setColors(enabled: Boolean) {
        val literalTextColor = textColorList
        // A literal text color wins only while enabled; when disabled the badge always uses
        // disabledTextColor.
        if (enabled && literalTextColor != null) {
            (binding.childView as TextView).setTextColor(literalTextColor)
        } else {
            setTextColor(if (enabled) textColor else disabledTextColor)
        }
        setBackgroundTint(if (enabled) backgroundTint else disabledBackgroundTint)
    }

    fun setBackgroundTint(colorResId: Int) {
        // An id of 0 leaves the current tint untouched, which covers theme attributes that did not
        // resolve to a resource.
        if (colorResId != 0) {
            (binding.childView as TextView).backgroundTintList = ContextCompat.getColorStateList(context, colorResId)
        }
    }

    // Resolves a theme attribute to its resource id, or 0 when it is not set
    fun Int.resolveAttrResId(): Int {
        val outValue = TypedValue()
        // With resolveRefs true, resourceId is the final resource and stays 0 when the attribute
        // resolves to a literal value.
        return if (context.theme.resolveAttribute(this, outValue, true)) {
            outValue.resourceId
        } else {
            0
        }
    }

    var text: String
        get() {
            return (binding.childView as TextView).text.toString()
        }
        set(value) {
            (binding.childView as TextView).text = value
            // Hides the whole badge, not just its text, when the text is empty.
            isVisible = value.isNotEmpty()
        }

    fun getBadgeText(): CharSequence? {
        return (binding.childView as TextView).text
    }

    /**
     * Updates the child and recolors before the superclass call, including the call made from
     * init.
     */
    override fun setEnabled(enabled: Boolean) {
        (binding.childView as TextView).isEnabled = enabled
        setColors(enabled)

        super.setEnabled(enabled)
    }


    fun setTextColor(colorResId: Int) {
        if (colorResId != 0) {
            (binding.childView as TextView).setTextColor(ContextCompat.getColorStateList(context, colorResId))
        }
    }
}
