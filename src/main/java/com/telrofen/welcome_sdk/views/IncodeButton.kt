/*
 * A button that, when the repository reports dynamic styling as available, replaces the SDK button
 * style set in its layout with the matching style from the branding theme. After that it applies
 * any gravity given in XML. Every constructor chains to the three-argument one, and that
 * constructor skips all of this in layout edit mode. A theme field equal to -1 leaves the button
 * as it was inflated.
 */
package com.telrofen.welcome_sdk.views

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatButton
import com.airbnb.paris.extensions.style
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.R

@Keep
class IncodeButton : AppCompatButton {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(
        context,
        attrs,
        android.R.attr.buttonStyle
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // initCustomView reads from the IncodeWelcome instance, so it is skipped when the view is
        // built in layout edit mode.
        if (!isInEditMode) initCustomView(attrs)
    }

    private fun initCustomView(attrs: AttributeSet? = null) {
        // When dynamic styling is unavailable, nothing below runs, including the gravity step. The
        // button then keeps only what normal inflation applied.
        if (IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent.incodeRepository.isDynamicStylingAvailable) {
            IncodeWelcome.getInstance().internalConfig.brandingOptions.getTheme().apply {
                // styleAttribute is the resource given by style= on the XML element, or 0 when
                // there is none. With null attrs the value is null. In both cases, and for any
                // style with no branch below, nothing is replaced. For example,
                // style="@style/onboard_sdk_ButtonPrimaryMedium" selects the
                // buttonPrimaryMediumStyle branch.
                val stylingValue: Int? = attrs?.styleAttribute
                when (stylingValue) {
                    R.style.onboard_sdk_ButtonPrimaryBig -> {
                        if (buttonPrimaryBigStyle != -1) {
                            // The Paris style call applies the replacement style's view
                            // attributes. setTextAppearance then applies that same style's text
                            // attributes to the label.
                            style(buttonPrimaryBigStyle)
                            setTextAppearance(buttonPrimaryBigStyle)
                        }
                    }
                    R.style.onboard_sdk_ButtonPrimaryBigAlt -> {
                        if (buttonPrimaryBigAltStyle != -1) {
                            style(buttonPrimaryBigAltStyle)
                            setTextAppearance(buttonPrimaryBigAltStyle)
                        }
                    }
                    R.style.onboard_sdk_ButtonPrimaryMedium -> {
                        if (buttonPrimaryMediumStyle != -1) {
                            style(buttonPrimaryMediumStyle)
                            setTextAppearance(buttonPrimaryMediumStyle)
                        }
                    }
                    R.style.onboard_sdk_ButtonPrimarySmall -> {
                        if (buttonPrimarySmallStyle != -1) {
                            style(buttonPrimarySmallStyle)
                            setTextAppearance(buttonPrimarySmallStyle)
                        }
                    }
                    R.style.onboard_sdk_ButtonSecondaryBig -> {
                        if (buttonSecondaryBigStyle != -1) {
                            style(buttonSecondaryBigStyle)
                            setTextAppearance(buttonSecondaryBigStyle)
                        }
                    }
                    R.style.onboard_sdk_ButtonSecondaryMedium -> {
                        if (buttonSecondaryMediumStyle != -1) {
                            style(buttonSecondaryMediumStyle)
                            setTextAppearance(buttonSecondaryMediumStyle)
                        }
                    }
                    R.style.onboard_sdk_ButtonSecondarySmall -> {
                        if (buttonSecondarySmallStyle != -1) {
                            style(buttonSecondarySmallStyle)
                            setTextAppearance(buttonSecondarySmallStyle)
                        }
                    }
                    R.style.onboard_sdk_ButtonTextBig -> {
                        if (buttonTextBigStyle != -1) {
                            style(buttonTextBigStyle)
                            setTextAppearance(buttonTextBigStyle)
                        }
                    }
                    R.style.onboard_sdk_ButtonTextMedium -> {
                        if (buttonTextMediumStyle != -1) {
                            style(buttonTextMediumStyle)
                            setTextAppearance(buttonTextMediumStyle)
                        }
                    }
                    R.style.onboard_sdk_ButtonTextSmall -> {
                        if (buttonTextSmallStyle != -1) {
                            style(buttonTextSmallStyle)
                            setTextAppearance(buttonTextSmallStyle)
                        }
                    }
                    R.style.onboard_sdk_ButtonNeedHelp -> {
                        if (buttonNeedHelpStyle != -1) {
                            style(buttonNeedHelpStyle)
                            setTextAppearance(buttonNeedHelpStyle)
                        }
                    }
                    R.style.onboard_sdk_ButtonNeedHelpManualCapture -> {
                        if (buttonNeedHelpManualCaptureStyle != -1) {
                            style(buttonNeedHelpManualCaptureStyle)
                            setTextAppearance(buttonNeedHelpManualCaptureStyle)
                        }
                    }
                }

                // With no default style attribute and no default style resource, values come only
                // from the XML attributes, the element's style and the theme. This read happens
                // after the replacement style, so an XML gravity takes precedence over one set by
                // that style.
                val typedArray = context.theme.obtainStyledAttributes(
                    attrs,
                    R.styleable.onboard_sdk_IncodeButton,
                    0,
                    0
                )
                setXmlAttributes(typedArray)
            }
        }
    }

    /**
     * Only gravity is read. The default of -1 marks it as absent, so setGravity runs only when a
     * value is supplied.
     */
    private fun setXmlAttributes(typedArray: TypedArray) {
        try {
            val gravity = typedArray.getInteger(
                R.styleable.onboard_sdk_IncodeButton_android_gravity,
                -1
            )
            if (gravity >= 0) setGravity(gravity)
        } finally {
            // The finally block recycles the TypedArray even if the read throws. The array must
            // not be used after this.
            typedArray.recycle()
        }
    }
}
