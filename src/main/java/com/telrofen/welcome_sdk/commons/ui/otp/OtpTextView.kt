package com.telrofen.welcome_sdk.commons.ui.otp

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The one-time-code field (OTP and captcha screens), whose digit cells are ItemView.
 * Written from its view bindings, which look it up by id and cast to it; they call no member of it.
 */
class OtpTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr)
