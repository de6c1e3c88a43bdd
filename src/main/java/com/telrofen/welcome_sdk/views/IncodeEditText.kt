package com.telrofen.welcome_sdk.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * The SDK's text field (email, CURP, tax id, name, phone number, ID-info fields, video-call chat).
 * Written from its view bindings, which look it up by id and cast to it; they call no member of it.
 */
class IncodeEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatEditText(context, attrs, defStyleAttr)
