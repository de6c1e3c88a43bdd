/*
 * Shows a small label with a rounded background, an optional border and an optional start icon,
 * all colored from styled attributes. The init block builds the background first, then applies any
 * custom icon, then may clear all icons, and last tints the text and any remaining icon with one
 * color. Each later step overrides the ones before it.
 */
package com.cylanix.formation.views.components

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.Gravity
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.graphics.createBitmap
import com.cylanix.formation.R
import styles.StyleableAttributes
import com.google.android.material.textview.MaterialTextView
import androidx.appcompat.content.res.AppCompatResources
import dimens.Dimensions

open class FDTag
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : MaterialTextView(ContextThemeWrapper(context, R.style.Formation_Components_FDTag), attrs, defStyleAttr) {

    init {

        // Attributes are resolved against the context argument. The drawable below loads through
        // this.context, the themed wrapper that was passed to super.
        val typedArray: TypedArray = context.obtainStyledAttributes(attrs,
            StyleableAttributes.FDTag)

        val textColor: Int
        val customIcon: Int
        val autoIcon: Boolean
        val backgroundColor: Int
        val strokeColor: Int

        try {
            autoIcon = typedArray.getBoolean(1, true)

            customIcon = typedArray.getResourceId(0, 0)
            strokeColor = typedArray.getInt(3, 0)
            backgroundColor = typedArray.getInt(2, 0)

            textColor = typedArray.getInt(4, 0)

        } finally {
            typedArray.recycle()
        }

        // mutate gives this view its own drawable state, so the colors set here do not reach other
        // users of the same resource. A strokeColor of 0 gives a zero-width stroke, so no border
        // shows.
        background = (AppCompatResources.getDrawable(this.context, R.drawable.fd_tag_background) as GradientDrawable).apply {
            mutate()
            setColor(backgroundColor)
            if (strokeColor != 0) {
                setStroke(Dimensions.dpToPx(1, this@FDTag), strokeColor)
            } else {
                setStroke(0, backgroundColor)
            }

        }

        if (customIcon != 0) {
            setCustomIcon(customIcon)
        }

        // Clears every compound drawable, including a custom icon set just above.
        if (!autoIcon) {
            setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        }

        setColors(textColor)

    }

    internal fun setColors(@ColorInt color: Int) {
        setTextColor(color)
        // ColorStateList.valueOf uses the one color for every state.
        compoundDrawableTintList = ColorStateList.valueOf(color)
    }

    internal fun setCustomIcon(@DrawableRes customIcon: Int) {

        // Renders the icon once into a square bitmap that is Dimensions.dpToPx(12, this) pixels on
        // each side. A resource that yields no drawable throws here.
        val icon = AppCompatResources.getDrawable(context, customIcon)!!

        val size = Dimensions.dpToPx(12, this)
        val bitmap = createBitmap(size, size)

        icon.setBounds(0, 0, size, size)
        icon.draw(Canvas(bitmap))

        setCompoundDrawablesRelativeWithIntrinsicBounds(
            BitmapDrawable(resources, bitmap), null, null, null)

        compoundDrawablePadding = Dimensions.dpToPx(4, this)
        // Sets the whole gravity. TextView fills in start alignment for the horizontal part.
        gravity = Gravity.CENTER_VERTICAL
    }
}
