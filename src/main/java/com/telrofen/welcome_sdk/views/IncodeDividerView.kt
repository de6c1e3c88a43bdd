/*
 * A plain View used as a divider. It is built with the SDK divider style as its default style
 * resource. When dynamic styling is available and the theme's dividerStyle is not -1, that theme
 * style is applied over it. Edit mode skips this step.
 */
package com.telrofen.welcome_sdk.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.Keep
import com.airbnb.paris.extensions.style
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.R

@Keep
class IncodeDividerView : View {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(
        context,
        attrs,
        0
    )

    /**
     * onboard_sdk_Divider supplies only the values that neither the XML attributes nor
     * defStyleAttr provide.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
        R.style.onboard_sdk_Divider
    ) {
        if (!isInEditMode) initCustomView(attrs)
    }

    private fun initCustomView(attrs: AttributeSet? = null) {
        val uiConfig =
            IncodeWelcome.getInstance().internalConfig.brandingOptions.getTheme()
        val incodeRepository =
            IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent.incodeRepository
        if (uiConfig.dividerStyle != -1 && incodeRepository.isDynamicStylingAvailable) {
            this.style(uiConfig.dividerStyle)
        }
    }
}
