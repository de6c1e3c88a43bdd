package com.telrofen.welcome_sdk.commons.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The QR scan's darkened edge over the camera preview.
 * Written from its view bindings, which look it up by id and cast to it; they call no member of it.
 */
class VignetteView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr)
