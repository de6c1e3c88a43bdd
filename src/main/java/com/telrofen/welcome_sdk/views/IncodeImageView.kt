/*
 * Applies a dynamically configured style to image views declared with the
 * onboard_sdk_CountdownAnimationBackground style. At construction it checks the IncodeWelcome
 * repository's isDynamicStylingAvailable flag and resolves a ThemeConfiguration from the internal
 * config. If a countdown background style is configured, it applies that style through Paris and
 * copies the style's tint onto the view.
 */
package com.telrofen.welcome_sdk.views

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatImageView
import com.airbnb.paris.extensions.style
import com.telrofen.welcome_sdk.AppResources
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ThemeConfiguration
import com.telrofen.welcome_sdk.ui.id_capture.viewmodel.InternalConfigAccessor

/**
 * Value the ThemeConfiguration getters return when no style is configured.
 */
private const val CONFIG_NOT_AVAILABLE = -1

@Keep
class IncodeImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = AppResources.style.onboard_sdk_ImageViewDefault
) : AppCompatImageView(context, attrs, defStyleAttr) {
    init {
        if (!isInEditMode) {
            initCustomView(attrs)
        }
    }

    private fun initCustomView(attrs: AttributeSet? = null) {
        val incodeWelcome = IncodeWelcome.getInstance()
        if (incodeWelcome.incodeWelcomeRepositoryComponent.incodeRepository.isDynamicStylingAvailable) {
            val args = arrayOf<Any?>(incodeWelcome.internalConfig)
            val firstToken = InternalConfigAccessor.token()
            val secondToken = InternalConfigAccessor.token()
            // The theme configuration is resolved from the internal config through an indirect lookup
            val themeConfig = IncodeWelcome.InternalConfig.getThemeConfigurationFromInternalConfig(
                InternalConfigAccessor.token(), args, secondToken, 321346346,
                InternalConfigAccessor.token(), firstToken, -321346346
            ) as ThemeConfiguration?
            if (attrs != null && attrs.styleAttribute == AppResources.style.onboard_sdk_CountdownAnimationBackground) {
                // styleAttribute is the style= resource id from XML, so views built in code (null
                // attrs) or declared with any other style keep their look.
                val styleResource = themeConfig!!.getCountdownAnimationBackgroundStyle()
                if (styleResource != CONFIG_NOT_AVAILABLE) {
                    style(styleResource)
                    // The tint is read separately from the same style resource. getColorStateList
                    // returns null when the style has no tint, and assigning null clears any
                    // existing tint.
                    val typedArray = context.obtainStyledAttributes(
                        styleResource,
                        intArrayOf(android.R.attr.tint)
                    )
                    imageTintList = typedArray.getColorStateList(0)
                    typedArray.recycle()
                }
            }
        }
    }
}
