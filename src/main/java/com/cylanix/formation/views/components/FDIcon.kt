/*
 * Shows one tinted image inside a themed LinearLayout whose square size comes from XML. The init
 * block reads three values once: the size, the raw android:src resource and an optional tint list.
 * It applies them to the inflated icon and then resizes the root to size by size pixels. Later
 * changes go through the setters, which forward straight to the inner icon, and setEnabled keeps
 * the icon's enabled state matched with the layout.
 */
package com.cylanix.formation.views.components

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import com.cylanix.formation.views.R
import com.cylanix.formation.views.databinding.FdIconBinding

class FDIcon(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : LinearLayout(ContextThemeWrapper(context, R.style.FDIcon), attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) :
        this(ContextThemeWrapper(context, R.style.FDIcon), attrs, 0)

    private val binding = FdIconBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Square edge in pixels from the size attribute; it is 0 when the attribute is absent, which
     * gives a zero-sized root.
     */
    private var size: Float = 0f

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.icon.isEnabled = enabled
    }

    init {

        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.FDIcon
        )

        var colorStateListId = 0
        var iconId = 0
        try {
            size = typedArray.getDimension(R.styleable.FDIcon_size, 0F)
            // android:src is not part of the FDIcon styleable, so it is read as a raw attribute;
            // with no attrs or no such attribute the id is 0.
            iconId =
                attrs?.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "src", 0) ?: 0
            colorStateListId = typedArray.getResourceId(R.styleable.FDIcon_iconTint, 0)
        } finally {
            typedArray.recycle()
        }

        try {
            // A missing resource is only logged, and the view is still built, without that
            // drawable.
            binding.icon.setImageResource(iconId)  // Try setting the drawable
        } catch (e: Resources.NotFoundException) {
            e.printStackTrace()
        }
        // The tint list is replaced only when iconTint names a resource; otherwise the icon's
        // existing tint list is left untouched.
        if(colorStateListId != 0){
            binding.icon.imageTintList = ContextCompat.getColorStateList(this.context, colorStateListId)
        }

        // The float size is truncated, so a size of 24.7px gives a 24 by 24 root.
        binding.root.updateLayoutParams {
            width = size.toInt()
            height = size.toInt()
        }
    }

    fun setImageResource(resId: Int) = binding.icon.setImageResource(resId)
    fun setImageDrawable(drawable: Drawable?) = binding.icon.setImageDrawable(drawable)
    fun setImageTintList(value: ColorStateList?) {
        binding.icon.imageTintList = value
    }
    fun getImageTintList(): ColorStateList? = binding.icon.imageTintList
}
