package com.telrofen.welcome_sdk.commons.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * The camera screens' overlay image, drawn over the preview around the capture frame.
 * Written from its view bindings, which look it up by id and cast to it; they call no member of it.
 */
class OverlayWithHoleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr)
