package com.telrofen.welcome_sdk.commons.ui.otp

import androidx.core.content.res.ResourcesCompat
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.telrofen.welcome_sdk.AppResources
import ff.e_2

/**
 * One cell of an OTP input. It holds a centered TextView and an optional bottom bar, and
 * setViewState recolours both.
 */
class ItemView : FrameLayout {

    private var barView: View? = null
    private var textView: TextView? = null
    private var activeColor = 0
    private var inactiveColor = 0
    private var errorColor = 0
    private var successColor = 0

    private var activeBackground = 0
    private var inactiveBackground = 0
    private var errorBackground = 0
    private var successBackground = 0

    private var hideOtp = false
    private var hideDrawable = 0
    private var transparentColor = 0

    constructor(context: Context) : super(context) {
        readAttributes(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        readAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        readAttributes(attrs)
    }

    /**
     * The styleable is named after OtpTextView rather than this class, which the lint check flags.
     */
    @SuppressLint("CustomViewStyleable")
    private fun readAttributes(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            AppResources.styleable.onboard_sdk_OtpTextView
        )
        applyAttributes(typedArray)
        // Recycled as soon as reading ends, since every value has already been copied into fields
        // or locals.
        typedArray.recycle()
    }

    private fun applyAttributes(mTypedArray: TypedArray) {
        // Defaults are given in dp and converted to pixels so they scale with screen density.
        val defaultOtpMargin = Utils.dpToPx(context, 2f)
        val defaultOtpTextSize = Utils.dpToPx(context, 24f)
        // A zero default means an unset bar_margin leaves barMarginAll at 0, so the per-side
        // margins are used.
        val defaultOtpBoxWidth = Utils.intDpToPx(context, 0)
        val otpTextColor = mTypedArray.getColor(
            AppResources.styleable.onboard_sdk_OtpTextView_android_textColor,
            resources.getColor(android.R.color.black, null)
        )
        val otpBarHeight = mTypedArray.getDimension(
            AppResources.styleable.onboard_sdk_OtpTextView_onboard_sdk_bar_height,
            defaultOtpMargin
        )
        val defaultBottomLeftRightMargin = defaultOtpBoxWidth.toFloat()
        var barMarginAll = mTypedArray.getDimension(
            AppResources.styleable.onboard_sdk_OtpTextView_onboard_sdk_bar_margin,
            defaultBottomLeftRightMargin
        )
        // The per-side defaults are 2 raw pixels, not dp.
        var barMarginBottom = mTypedArray.getDimension(
            AppResources.styleable.onboard_sdk_OtpTextView_onboard_sdk_bar_margin_bottom,
            2f
        )
        var barMarginRight = mTypedArray.getDimension(
            AppResources.styleable.onboard_sdk_OtpTextView_onboard_sdk_bar_margin_right,
            2f
        )
        val barMarginLeft = mTypedArray.getDimension(
            AppResources.styleable.onboard_sdk_OtpTextView_onboard_sdk_bar_margin_left,
            2f
        )
        var barMarginTop = mTypedArray.getDimension(
            AppResources.styleable.onboard_sdk_OtpTextView_onboard_sdk_bar_margin_top,
            2f
        )
        hideOtp = mTypedArray.getBoolean(
            AppResources.styleable.onboard_sdk_OtpTextView_onboard_sdk_hide_otp,
            false
        )
        hideDrawable = mTypedArray.getResourceId(
            AppResources.styleable.onboard_sdk_OtpTextView_onboard_sdk_hide_otp_drawable,
            AppResources.drawable.onboard_sdk_bg_otp
        )
        transparentColor = resources.getColor(android.R.color.transparent, null)
        val barEnabled = mTypedArray.getBoolean(
            AppResources.styleable.onboard_sdk_OtpTextView_onboard_sdk_bar_enabled,
            false
        )
        val otpTextSize = mTypedArray.getDimension(
            AppResources.styleable.onboard_sdk_OtpTextView_onboard_sdk_otp_text_size,
            defaultOtpTextSize
        )
        val otpBoxBackground = mTypedArray.getResourceId(
            AppResources.styleable.onboard_sdk_OtpTextView_onboard_sdk_otp_box_background,
            resources.getColor(android.R.color.transparent, null)
        )
        // Each state's background falls back to otp_box_background, so setting only that attribute
        // styles every state.
        activeBackground = mTypedArray.getResourceId(
            AppResources.styleable.onboard_sdk_OtpTextView_onboard_sdk_otp_box_background_active,
            otpBoxBackground
        )
        inactiveBackground = mTypedArray.getResourceId(
            AppResources.styleable.onboard_sdk_OtpTextView_onboard_sdk_otp_box_background_inactive,
            otpBoxBackground
        )
        successBackground = mTypedArray.getResourceId(
            AppResources.styleable.onboard_sdk_OtpTextView_onboard_sdk_otp_box_background_success,
            otpBoxBackground
        )
        errorBackground = mTypedArray.getResourceId(
            AppResources.styleable.onboard_sdk_OtpTextView_onboard_sdk_otp_box_background_error,
            otpBoxBackground
        )
        activeColor = mTypedArray.getColor(
            AppResources.styleable.onboard_sdk_OtpTextView_onboard_sdk_bar_active_color,
            resources.getColor(android.R.color.black, null)
        )
        inactiveColor = mTypedArray.getColor(
            AppResources.styleable.onboard_sdk_OtpTextView_onboard_sdk_bar_inactive_color,
            resources.getColor(AppResources.color.onboard_sdk_IconColorDisabled, null)
        )
        errorColor = mTypedArray.getColor(
            AppResources.styleable.onboard_sdk_OtpTextView_onboard_sdk_bar_error_color,
            resources.getColor(AppResources.color.onboard_sdk_state_destructive, null)
        )
        successColor = mTypedArray.getColor(
            AppResources.styleable.onboard_sdk_OtpTextView_onboard_sdk_bar_success_color,
            resources.getColor(android.R.color.black, null)
        )
        setBackgroundResource(otpBoxBackground)
        val params = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        params.gravity = Gravity.CENTER
        val textView = TextView(context)
        textView.gravity = Gravity.CENTER
        this.textView = textView
        // If the font is missing, the default typeface stays, the error is logged, and
        // construction continues.
        try {
            val typeface = ResourcesCompat.getFont(context, AppResources.font.onboard_sdk_InputSpecial_FontFamily)
            textView.typeface = typeface
        } catch (e: Resources.NotFoundException) {
            val logger = e_2.a
            logger.e(e, "Font not found for OTPView")
        }
        textView.setTextColor(otpTextColor)
        // getDimension already returns pixels, so COMPLEX_UNIT_PX avoids scaling the size a second
        // time.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, otpTextSize)
        addView(textView, params)
        // The bar is created only when enabled. Otherwise barView stays null and setViewState
        // changes only the background.
        if (barEnabled) {
            val barView = LayoutParams(
                LayoutParams.MATCH_PARENT, otpBarHeight.toInt()
            )
            barView.gravity = Gravity.BOTTOM
            // A non-zero overall bar margin applies to every side
            if (barMarginAll == 0f) {
                // The left margin fills the first slot of setMargins. Example: left 5 with the
                // other sides at their default gives margins 5, 2, 2, 2.
                barMarginAll = barMarginLeft
            } else {
                // Example: bar_margin 6 gives margins 6, 6, 6, 6, and the per-side attributes are
                // ignored.
                barMarginTop = barMarginAll
                barMarginBottom = barMarginTop
                barMarginRight = barMarginBottom
            }
            barView.setMargins(
                barMarginAll.toInt(),
                barMarginTop.toInt(),
                barMarginRight.toInt(),
                barMarginBottom.toInt()
            )
            val view = View(context)
            this.barView = view
            addView(view, barView)
        }
    }

    /**
     * With hideOtp set, the character itself is never shown. A non-empty value shows hideDrawable,
     * and an empty value swaps that background back.
     */
    fun setText(value: String) {
        if (!hideOtp) {
            textView?.text = value
        } else {
            textView?.text = ""
            if ("" == value) {
                textView?.setBackgroundResource(transparentColor)
            } else {
                textView?.setBackgroundResource(hideDrawable)
            }
        }
    }

    /**
     * States are 1 active, 0 inactive, -1 error and 2 success. Any other value leaves the colours
     * unchanged.
     */
    fun setViewState(state: Int) {
        when (state) {
            1 -> {
                barView?.setBackgroundColor(activeColor)
                setBackgroundResource(activeBackground)
            }

            0 -> {
                barView?.setBackgroundColor(inactiveColor)
                setBackgroundResource(inactiveBackground)
            }

            -1 -> {
                barView?.setBackgroundColor(errorColor)
                setBackgroundResource(errorBackground)
            }

            2 -> {
                barView?.setBackgroundColor(successColor)
                setBackgroundResource(successBackground)
            }
        }
    }

    companion object
}
