/*
 * Restyles text views at construction, choosing the replacement by the style the view was declared
 * with in XML. This happens outside layout previews, when dynamic styling is available and both
 * the internal config and the resolved ThemeConfiguration are non-null. The view's style= id is
 * matched against a fixed set of SDK text styles, and a match fetches its themed counterpart from
 * ThemeConfiguration. If one is configured, it is applied both through Paris and as a text
 * appearance. Afterwards, gravity, maxLines and a custom text color from the view's XML attributes
 * are set again, so they take precedence over the themed style; setDrawableTint is independent and
 * is called on demand.
 */
package com.telrofen.welcome_sdk.views

import android.content.Context
import android.content.res.TypedArray
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatTextView
import com.airbnb.paris.extensions.style
import com.telrofen.welcome_sdk.AppResources
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ThemeConfiguration
import com.telrofen.welcome_sdk.ui.id_capture.viewmodel.InternalConfigAccessor

/**
 * -1 is the value ThemeConfiguration getters return when no style is configured.
 */
private const val CONFIG_NOT_AVAILABLE = -1

@Keep
class IncodeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = AppResources.style.onboard_sdk_LabelBig
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        if (!isInEditMode) {
            initCustomView(attrs)
        }
    }
    
    private fun initCustomView(attrs: AttributeSet? = null) {
        val incodeWelcome = IncodeWelcome.getInstance()
        if (incodeWelcome.incodeWelcomeRepositoryComponent.incodeRepository.isDynamicStylingAvailable) {
            // A null internal config skips restyling entirely, and the view keeps its XML look.
            val internalConfig = incodeWelcome.getInternalConfig()
            if (internalConfig != null) {
                val args = arrayOf<Any?>(internalConfig)
                val firstToken = InternalConfigAccessor.token()
                val secondToken = InternalConfigAccessor.token()
                // The theme configuration is resolved from the internal config through an indirect lookup
                val themeConfig = IncodeWelcome.InternalConfig.getThemeConfigurationFromInternalConfig(
                    InternalConfigAccessor.token(), args, secondToken, 321346346,
                    InternalConfigAccessor.token(), firstToken, -321346346
                ) as ThemeConfiguration?
                if (themeConfig != null) {
                    // styleAttribute is 0 when no style= was written, and the whole expression is
                    // null when attrs is null. In either case no branch below matches.
                    val attributeValue = attrs?.styleAttribute
                    // Matching is by exact resource id. A custom style inheriting from
                    // onboard_sdk_Headline1 has a different id and is not restyled.
                    when(attributeValue) {
                        AppResources.style.onboard_sdk_Headline1 -> {
                            // Every branch follows one pattern: fetch the themed counterpart of
                            // the declared style and apply it unless it is -1. For example, a view
                            // with style onboard_sdk_BodyBig and getBodyBigStyle() returning -1
                            // keeps its XML look.
                            val styleResource = themeConfig.getHeadline1Style()
                            if (styleResource != CONFIG_NOT_AVAILABLE) {
                                // Paris applies the view attributes of the style, and
                                // setTextAppearance then applies its text appearance attributes
                                // (such as size and color) from the same resource id.
                                style(styleResource)
                                this.setTextAppearance(styleResource)
                            }
                        }
                        AppResources.style.onboard_sdk_Headline2 -> {
                            val styleResource = themeConfig.getHeadline2Style()
                            if (styleResource != CONFIG_NOT_AVAILABLE) {
                                style(styleResource)
                                this.setTextAppearance(styleResource)
                            }
                        }
                        AppResources.style.onboard_sdk_Headline3 -> {
                            val styleResource = themeConfig.getHeadline3Style()
                            if (styleResource != CONFIG_NOT_AVAILABLE) {
                                style(styleResource)
                                this.setTextAppearance(styleResource)
                            }
                        }
                        AppResources.style.onboard_sdk_Headline4 -> {
                            val styleResource = themeConfig.getHeadline4Style()
                            if (styleResource != CONFIG_NOT_AVAILABLE) {
                                style(styleResource)
                                this.setTextAppearance(styleResource)
                            }
                        }
                        AppResources.style.onboard_sdk_BodyBig -> {
                            val styleResource = themeConfig.getBodyBigStyle()
                            if (styleResource != CONFIG_NOT_AVAILABLE) {
                                style(styleResource)
                                this.setTextAppearance(styleResource)
                            }
                        }
                        AppResources.style.onboard_sdk_BodyLead -> {
                            val styleResource = themeConfig.getBodyLeadStyle()
                            if (styleResource != CONFIG_NOT_AVAILABLE) {
                                style(styleResource)
                                this.setTextAppearance(styleResource)
                            }
                        }
                        AppResources.style.onboard_sdk_BodyQuote -> {
                            val styleResource = themeConfig.getBodyQuoteStyle()
                            if (styleResource != CONFIG_NOT_AVAILABLE) {
                                style(styleResource)
                                this.setTextAppearance(styleResource)
                            }
                        }
                        AppResources.style.onboard_sdk_BodyLongText -> {
                            val styleResource = themeConfig.getBodyLongTextStyle()
                            if (styleResource != CONFIG_NOT_AVAILABLE) {
                                style(styleResource)
                                this.setTextAppearance(styleResource)
                            }
                        }
                        // LabelBig is also the constructor's default style argument, but that
                        // default is not reported by styleAttribute, so a view without style=
                        // still matches nothing.
                        AppResources.style.onboard_sdk_LabelBig -> {
                            val styleResource = themeConfig.getLabelBigStyle()
                            if (styleResource != CONFIG_NOT_AVAILABLE) {
                                style(styleResource)
                                this.setTextAppearance(styleResource)
                            }
                        }
                        AppResources.style.onboard_sdk_LabelSmall -> {
                            val styleResource = themeConfig.getLabelSmallStyle()
                            if (styleResource != CONFIG_NOT_AVAILABLE) {
                                style(styleResource)
                                this.setTextAppearance(styleResource)
                            }
                        }
                        AppResources.style.onboard_sdk_BottomSheetItem -> {
                            val styleResource = themeConfig.getBottomSheetItemStyle()
                            if (styleResource != CONFIG_NOT_AVAILABLE) {
                                style(styleResource)
                                this.setTextAppearance(styleResource)
                            }
                        }
                        AppResources.style.onboard_sdk_ScanFeedbackTextBig -> {
                            val styleResource = themeConfig.getScanFeedbackTextBigStyle()
                            if (styleResource != CONFIG_NOT_AVAILABLE) {
                                style(styleResource)
                                this.setTextAppearance(styleResource)
                            }
                        }
                        AppResources.style.onboard_sdk_ScanFeedbackTextSmall -> {
                            val styleResource = themeConfig.getScanFeedbackTextSmallStyle()
                            if (styleResource != CONFIG_NOT_AVAILABLE) {
                                style(styleResource)
                                this.setTextAppearance(styleResource)
                            }
                        }
                        AppResources.style.onboard_sdk_ManualCaptureInstructionsText -> {
                            val styleResource = themeConfig.getManualCaptureInstructionsTextStyle()
                            if (styleResource != CONFIG_NOT_AVAILABLE) {
                                style(styleResource)
                                this.setTextAppearance(styleResource)
                            }
                        }
                        AppResources.style.onboard_sdk_CountdownAnimationText -> {
                            val styleResource = themeConfig.getCountdownAnimationTextStyle()
                            if (styleResource != CONFIG_NOT_AVAILABLE) {
                                style(styleResource)
                                this.setTextAppearance(styleResource)
                            }
                        }
                        AppResources.style.onboard_sdk_FaceMatchProgressTextBig -> {
                            val styleResource = themeConfig.getFaceMatchProgressTextBigStyle()
                            if (styleResource != CONFIG_NOT_AVAILABLE) {
                                style(styleResource)
                                this.setTextAppearance(styleResource)
                            }
                        }
                        AppResources.style.onboard_sdk_FaceMatchProgressTextMedium -> {
                            val styleResource = themeConfig.getFaceMatchProgressTextMediumStyle()
                            if (styleResource != CONFIG_NOT_AVAILABLE) {
                                style(styleResource)
                                this.setTextAppearance(styleResource)
                            }
                        }
                    }
                    // defStyleAttr and defStyleRes are 0, so no default style contributes. The
                    // values come only from the view's attributes, its style= and the theme.
                    val typedArray = context.theme.obtainStyledAttributes(
                        attrs,
                        AppResources.styleable.onboard_sdk_IncodeTextView,
                        0, 0
                    )
                    // setXmlAttributes recycles the TypedArray, so the array must not be read
                    // after this call.
                    setXmlAttributes(typedArray)
                }
            }
        }
    }

    /**
     * Reads three optional values with -1 as the "absent" default, applies each one that is
     * present, and always recycles the array.
     */
    private fun setXmlAttributes(typedArray: TypedArray) {
        try {
            val gravity: Int =
                typedArray.getInteger(AppResources.styleable.onboard_sdk_IncodeTextView_android_gravity, -1)
            // Any value of 0 or more counts as set, so an explicit maxLines of 0 is applied.
            if (gravity >= 0) setGravity(gravity)
            val maxLines: Int = typedArray.getInteger(AppResources.styleable.onboard_sdk_IncodeTextView_android_maxLines, -1)
            if (maxLines >= 0) setMaxLines(maxLines)
            // The color is read as a raw integer and applied only when it is not -1. If it is
            // unset, the themed color stays.
            val textColor: Int = typedArray.getInteger(AppResources.styleable.onboard_sdk_IncodeTextView_onboard_sdk_textColor, -1)
            if (textColor != -1) setTextColor(textColor)
        } finally {
            // finally guarantees the recycle even if getInteger throws because a value cannot be
            // read as an integer.
            typedArray.recycle()
        }
    }

    /**
     * Gives every non-null compound drawable (left, top, right, bottom, any of which may be null)
     * an SRC_IN filter in colorInt. Each shape keeps its alpha but takes the single color, and any
     * previous color filter is replaced.
     */
    fun setDrawableTint(colorInt: Int) {
        for (drawable: Drawable? in compoundDrawables) {
            drawable?.apply {
                colorFilter = PorterDuffColorFilter(
                    colorInt,
                    PorterDuff.Mode.SRC_IN
                )
            }
        }
    }
}
