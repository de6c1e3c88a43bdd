/*
 * Draws a checkbox from its own drawables rather than theme tints, choosing the box and check icon
 * per check state and enabled flag from styled attributes, each with a bundled default.
 * Construction reads the attributes and may append an uppercased anchor line to the label, with
 * its own appearance and color. It then applies the drawables for the starting state and registers
 * a listener, so every later state change swaps them again through setCheckState.
 */
package com.cylanix.formation.views.components

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.cylanix.formation.R
import com.google.android.material.checkbox.MaterialCheckBox
import java.util.Locale
import util.UrlBuilder

class FDCheckbox(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
) : MaterialCheckBox(
    UrlBuilder.themedContext(context, "context", context, R.style.Formation_Components_FDCheckbox),
    attrs,
    defStyleAttr
) {

    /**
     * These drawable ids are fixed at construction, and setCheckState picks among them on every
     * state change.
     */
    @DrawableRes private val uncheckedDrawableId: Int
    @DrawableRes private val checkedDrawableId: Int
    @DrawableRes private val disabledDrawableId: Int
    @DrawableRes private val checkedIconId: Int
    @DrawableRes private val indeterminateIconId: Int

    init {
        // With Material theme colors off and no icon tint, the drawables show their own colors
        // instead of being tinted.
        isUseMaterialThemeColors = false
        buttonIconTintList = null
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.FDCheckbox)

        try {
            // For absent attributes, a null anchorLink skips the anchor line and the two resource
            // ids default to 0.
            val anchorLink = typedArray.getString(5)
            val anchorTextAppearanceId =
                typedArray.getResourceId(6, 0)
            val anchorTextColorId =
                typedArray.getResourceId(7, 0)
            uncheckedDrawableId = typedArray.getResourceId(
                2,
                R.drawable.fd_checkbox_unchecked
            )
            checkedDrawableId = typedArray.getResourceId(
                1,
                R.drawable.fd_checkbox_checked
            )
            disabledDrawableId = typedArray.getResourceId(
                0,
                R.drawable.fd_checkbox_disabled
            )
            checkedIconId = typedArray.getResourceId(
                3,
                R.drawable.fd_checkbox_check_icon
            )
            indeterminateIconId = typedArray.getResourceId(
                4,
                R.drawable.fd_checkbox_indeterminate_icon
            )

            if (anchorLink != null) {
                val label = text
                val linkLabel = anchorLink.uppercase(Locale.getDefault())
                // Both spans start at the old label length, which is the newline, and run to the
                // end. Example: label "Accept" and anchor "terms" give "Accept\nTERMS", length 12,
                // so both spans cover 6 to 12.
                val spannable = SpannableString("$label\n$linkLabel")
                spannable.setSpan(
                    TextAppearanceSpan(this.context, anchorTextAppearanceId),
                    text.length,
                    spannable.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                spannable.setSpan(
                    ForegroundColorSpan(
                        if (isEnabled && anchorTextColorId != 0) {
                            ContextCompat.getColor(
                                this.context,
                                anchorTextColorId
                            )
                        } else {
                            currentTextColor
                        }
                    ),
                    text.length,
                    spannable.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                text = spannable
            }
        } finally {
            typedArray.recycle()
        }

        // The listener fires only on changes, so the starting state is drawn here first.
        setCheckState(checkedState)
        addOnCheckedStateChangedListener { _, state ->
            setCheckState(state)
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : this(
        context = context,
        attrs = attrs,
        defStyleAttr = 0,
    )

    /**
     * Checked and indeterminate share the checked box and differ only in icon, while unchecked
     * removes the icon. When disabled, the box is always the disabled drawable, but the icon still
     * follows the state. isEnabled is read at call time.
     */
    private fun setCheckState(state: Int) {
        when (state) {
            STATE_CHECKED -> {
                buttonIconDrawable = AppCompatResources.getDrawable(
                    context,
                    checkedIconId
                )
                buttonDrawable =
                    AppCompatResources.getDrawable(
                        context,
                        if (isEnabled) checkedDrawableId else disabledDrawableId
                    )
            }
            STATE_UNCHECKED -> {
                buttonIconDrawable = null
                buttonDrawable = AppCompatResources.getDrawable(
                    context,
                    if (isEnabled) uncheckedDrawableId else disabledDrawableId
                )
            }
            STATE_INDETERMINATE -> {
                buttonIconDrawable = AppCompatResources.getDrawable(
                    context,
                    indeterminateIconId
                )
                buttonDrawable =
                    AppCompatResources.getDrawable(
                        context,
                        if (isEnabled) checkedDrawableId else disabledDrawableId
                    )
            }
        }
    }
}
