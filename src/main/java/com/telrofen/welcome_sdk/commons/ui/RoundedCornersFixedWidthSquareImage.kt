package com.telrofen.welcome_sdk.commons.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * The square photo of the result, face-match and approval screens: as tall as the width it is given.
 * Written from its view bindings, which look it up by id and cast to it; they call no member of it.
 */
class RoundedCornersFixedWidthSquareImage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
