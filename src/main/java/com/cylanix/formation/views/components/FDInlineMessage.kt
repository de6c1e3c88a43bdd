/*
 * Displays a card that holds an optional icon and a label combining an optional bold title with a
 * message. Colors and the default icon are read once in init as resource ids and kept in fields.
 * The title, message, showIcon and customIcon setters each redraw only their own part through
 * updateText or updateIcon. Those setters read the stored ids, so the ids must be assigned before
 * any setter runs, and the init block follows that order.
 */
package com.cylanix.formation.views.components

import android.content.Context
import android.content.res.ColorStateList
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.cylanix.formation.views.R
import com.cylanix.formation.views.databinding.FdInlineMessageBinding

class FDInlineMessage(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
) : RelativeLayout(ContextThemeWrapper(context, R.style.FDInlineMessage), attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) :
        this(ContextThemeWrapper(context, R.style.FDInlineMessage), attrs, 0)

    private val binding = FdInlineMessageBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * These ids are read once in init and are 0 when their attribute is absent; they are later
     * passed to ContextCompat.getColor or setImageResource.
     */
    @ColorRes
    private var titleColorResId: Int = 0

    @ColorRes
    private var iconColorResId: Int = 0

    @DrawableRes
    private var defaultIconResId: Int = 0

    var title: String? = null
        set(value) {
            field = value
            updateText(title, message)
        }
    var message: String = ""
        set(value) {
            field = value
            updateText(title, message)
        }
    /**
     * Turning the icon on shows customIcon, or defaultIconResId when customIcon is 0; turning it
     * off hides the icon view.
     */
    var showIcon: Boolean = true
        set(value) {
            field = value
            if (value) {
                updateIcon(iconColorResId, if (customIcon == 0) defaultIconResId else customIcon)
            } else {
                updateIcon(iconColorResId, null)
            }
        }

    /**
     * While the icon is hidden, a new value is only stored, and it takes effect the next time
     * showIcon is set to true.
     */
    var customIcon: Int = 0
        set(value) {
            field = value
            if (showIcon) {
                updateIcon(iconColorResId, if (value == 0) defaultIconResId else value)
            }
        }

    init {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.FDInlineMessage
        )
        var backgroundColorResId = 0
        try {
            backgroundColorResId = typedArray.getResourceId(R.styleable
                .FDInlineMessage_backgroundColor, 0)
            titleColorResId = typedArray.getResourceId(R.styleable.FDInlineMessage_titleColor, 0)
            iconColorResId = typedArray.getResourceId(R.styleable.FDInlineMessage_iconTint, 0)
            defaultIconResId = typedArray.getResourceId(R.styleable.FDInlineMessage_defaultIcon, 0)
            // showIcon and customIcon are assigned after the tint and default icon ids because
            // their setters call updateIcon with those ids.
            showIcon = typedArray.getBoolean(R.styleable.FDInlineMessage_showIcon, true)
            customIcon = typedArray.getResourceId(R.styleable.FDInlineMessage_icon, 0)
            title = typedArray.getString(R.styleable.FDInlineMessage_title)
            message = typedArray.getString(R.styleable.FDInlineMessage_message).orEmpty()
        } finally {
            typedArray.recycle()
        }
        binding.root.setCardBackgroundColor(ContextCompat.getColor(context, backgroundColorResId))
        updateText(title, message)
        // A nonzero customIcon is shown here whatever showIcon says; otherwise the default icon is
        // shown when showIcon is true, and the icon is hidden when it is false.
        updateIcon(iconColorResId, customIcon.takeIf { it != 0 } ?: if(showIcon) defaultIconResId else null)
    }

    private fun updateText(title: String?, message: String) {
        val color = titleColorResId
        // Without a title, the label shows only the message, drawn in the title color.
        if (title == null) {
            binding.label.apply {
                text = message
                setTextColor(ContextCompat.getColor(this@FDInlineMessage.context, color))
            }
        } else {
            // Worked example: the title "Error" and the message "Try again" give "Error Try
            // again", with the bold span over 0..5 and the color span over all 15 characters.
            val textToDisplay = "$title $message"

            val spannable = SpannableString(textToDisplay).apply {
                setSpan(
                    TextAppearanceSpan(context, R.style.TextAppearance_FormationTheme_TextBold),
                    0,
                    title.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, color)),
                    0,
                    textToDisplay.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
            }

            binding.label.text = spannable
        }
    }

    private fun updateIcon(iconColorResId: Int, iconResId: Int?) {
        if (iconResId == null){
            binding.icon.isVisible = false
            return
        }
        binding.icon.isVisible = true
        setIconTint(iconColorResId)
        binding.icon.setImageResource(iconResId)
    }

    private fun setIconTint(iconTintColorResId: Int) {
        // ColorStateList.valueOf gives the same color for every state, so pressed or disabled
        // states get no separate tint.
        binding.icon.setImageTintList(
            ColorStateList.valueOf(ContextCompat.getColor(context, iconTintColorResId))
        )
    }

}
