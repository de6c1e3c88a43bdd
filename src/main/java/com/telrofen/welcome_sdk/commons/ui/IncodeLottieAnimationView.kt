package com.telrofen.welcome_sdk.commons.ui

import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView

/**
 * The SDK's Lottie animation view (the selfie and ID tutorials' animations).
 * Written from its view bindings, which look it up by id and cast to it; they call no member of it.
 */
class IncodeLottieAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LottieAnimationView(context, attrs, defStyleAttr)
