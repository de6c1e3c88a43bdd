package com.telrofen.welcome_sdk.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * One labelled item of the SDK's forms (the global watchlist's and eKYC/eKYB's name, date and country fields).
 * Written from its view bindings, which look it up by id and cast to it; they call no member of it.
 */
class IncodeFormItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr)
