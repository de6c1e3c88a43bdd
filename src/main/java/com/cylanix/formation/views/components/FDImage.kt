/*
 * Image view whose height is derived from its measured width, using a ratio chosen by an
 * enum-style XML attribute read once in init.
 */
package com.cylanix.formation.views.components

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatImageView
import com.cylanix.formation.views.R

class FDImage(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
) : AppCompatImageView(ContextThemeWrapper(context, R.style.FDImage), attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) :
        this(ContextThemeWrapper(context, R.style.FDImage), attrs, 0)

    // Width divided by height; the height follows the measured width.
    private var aspectRatio: Float = 1f

    init {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.FDImage
        )
        try {
            // The enum values map to ratios: 1 gives 2, 2 gives 3.5, 3 gives 16/9, and 0 or any
            // other value gives a square.
            aspectRatio = when (typedArray.getInt(R.styleable.FDImage_aspectRatio, 0)) {
                1 -> 2f
                2 -> 3.5f
                3 -> 16f / 9f
                else -> 1f
            }
        } finally {
            typedArray.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val width = measuredWidth
        // The parent's height spec is ignored here; for example, a measured width of 320px at 16/9
        // gives 320 / 1.777 = 180px tall, truncated to an int.
        val height = (width / aspectRatio).toInt()

        setMeasuredDimension(width, height)
    }
}
