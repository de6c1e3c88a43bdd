/*
 * Restyles spinners from the dynamic theme at construction, outside layout previews. When the
 * repository reports dynamic styling as available, it resolves the ThemeConfiguration from the
 * internal config and applies the spinner style through Paris if one is configured. Unlike the
 * image and text views, it does not check which XML style the view was declared with.
 */
package com.telrofen.welcome_sdk.views

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatSpinner
import com.airbnb.paris.extensions.style
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ThemeConfiguration
import com.telrofen.welcome_sdk.ui.id_capture.viewmodel.InternalConfigAccessor

/**
 * -1 marks that the theme has no spinner style.
 */
private const val CONFIG_NOT_AVAILABLE = -1

@Keep
class IncodeSpinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.spinnerStyle,
) : AppCompatSpinner(context, attrs, defStyleAttr) {

    init {
        if (!isInEditMode) {
            initCustomView()
        }
    }

    private fun initCustomView() {
        val incodeWelcome = IncodeWelcome.getInstance()
        if (incodeWelcome.incodeWelcomeRepositoryComponent.incodeRepository.isDynamicStylingAvailable) {
            val args = arrayOf<Any?>(incodeWelcome.internalConfig)
            val firstToken = InternalConfigAccessor.token()
            val secondToken = InternalConfigAccessor.token()
            // The theme configuration is resolved from the internal config through an indirect lookup
            val themeConfig = IncodeWelcome.InternalConfig.getThemeConfigurationFromInternalConfig(
                InternalConfigAccessor.token(), args, secondToken, 321346346,
                InternalConfigAccessor.token(), firstToken, -321346346
            ) as ThemeConfiguration
            val styleResource = themeConfig.getSpinnerStyle()
            if (styleResource != CONFIG_NOT_AVAILABLE) {
                // Paris applies the style after the base constructor has read XML and
                // spinnerStyle, so the configured values override them.
                style(styleResource)
            }
        }
    }
}
