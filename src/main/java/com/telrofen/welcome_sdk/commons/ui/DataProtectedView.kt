package com.telrofen.welcome_sdk.commons.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The intro screen's note that the user's data is protected.
 * Written from its view bindings, which look it up by id and cast to it; they call no member of it.
 */
class DataProtectedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr)
