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
import bannerbinding.FDFixedBannerBinding
import com.cylanix.formation.R
import app.listeners.ClickDispatcher
import app.listeners.LayoutWatcher

/**
 * A component used to display a message to the user.
 *
 * @property message text of the banner
 * @property title optional title text placed before message text
 * @property linkText optional links text placed after message text
 * @property singleLine specifies a one-line single message without line breaks
 * @property showIcon when true, shows an icon in the beginning of the message
 * @property customIcon custom icon resource id
 */
open class FDFixedBanner(
  context: Context,
  attrs: AttributeSet?,
  defStyleAttr: Int
) : RelativeLayout(
  ContextThemeWrapper(context, R.style.Formation_Components_FDFixedBanner),
  attrs,
  defStyleAttr
) {

  /**
   * Public so that subclasses can restyle the card after this init has run.
   */
  val binding: FDFixedBannerBinding

  constructor(context: Context, attrs: AttributeSet?) : this(
    ContextThemeWrapper(context, R.style.Formation_Components_FDFixedBanner),
    attrs,
    0
  )

  private var iconResId = 0
  private var defaultIconResId = 0

  /**
   * The action text to be displayed on the action component
   */
  var actionText: String? = null

  /**
   * Allows to set a custom icon
   */
  var customIcon = 0
    set(customIcon) {
      field = customIcon
      if (showIcon) {
        // A customIcon of 0 falls back to defaultIconResId.
        updateIcon(iconResId, if (customIcon == 0) defaultIconResId else customIcon)
      }
    }

  @ColorRes
  private var actionColor = 0

  /**
   * The title text
   */
  var title: String? = null
    set(title) {
      field = title
      // Every text setter rebuilds the whole message from all four values.
      updateMessage(field, message, linkText, singleLine)
    }

  /**
   * The text that will be displayed after the message, in the form of an hyperlink.
   */
  var linkText: String? = null
    set(link) {
      field = link
      updateMessage(title, message, link, singleLine)
    }
  private var linkUrl: String? = null

  /**
   * Sets the number of lines to display
   */
  var singleLine: Boolean = false
    set(isSingleLine) {
      field = isSingleLine
      updateMessage(title, message, linkText, isSingleLine)
    }

  /**
   * The message text to display
   */
  var message: String = ""
    set(message) {
      field = message
      updateMessage(title, message, linkText, singleLine)
    }

  /**
   * Shows/hides the icon
   */
  var showIcon: Boolean = true
    set(showIcon) {
      field = showIcon
      // iconResId is passed as the tint colour resource, not as the drawable.
      val resId = iconResId
      if (showIcon) {
        updateIcon(resId, if (customIcon == 0) defaultIconResId else customIcon)
      } else {
        // Null hides the icon view. A non-null icon sets it visible again.
        updateIcon(resId, null)
      }
    }

  @ColorRes
  private var textColor = 0

  init {
    binding = FDFixedBannerBinding.inflate(LayoutInflater.from(context), this, true)

    with(
      context.obtainStyledAttributes(attrs, R.styleable.FDFixedBanner)
    ) {
      try {
        binding.root.setCardBackgroundColor(
          ContextCompat.getColor(
            context,
            getResourceId(2, 0)
          )
        )

        // These must be read before showIcon, customIcon and the text properties are assigned,
        // because their setters use textColor, iconResId, actionColor and defaultIconResId right
        // away.
        textColor = getResourceId(3, 0)
        iconResId = getResourceId(6, 0)
        actionColor = getResourceId(7, 0)
        defaultIconResId = getResourceId(5, 0)
        showIcon = getBoolean(11, true)
        customIcon = getResourceId(4, 0)
        val iconActionResId = getResourceId(0, 0)
        actionText = getString(1)
        title = getString(13)
        message = getString(10).orEmpty()
        linkText = getString(8)
        linkUrl = getString(9)
        singleLine = getBoolean(12, false)
        // An icon action takes precedence; the text action is used only when no icon is given.
        if (iconActionResId != 0) {
          setActionIconButton(iconActionResId)
        } else if (actionText != null) {
          setActionTextButton(actionText!!)
        }
      } finally {
        recycle()
      }
    }
    binding.message.viewTreeObserver.addOnGlobalLayoutListener(LayoutWatcher(this, 0))
    // The link click is wired only when a URL was supplied in XML.
    if (linkUrl != null) {
      binding.links.setOnClickListener(ClickDispatcher(this, 2))
    }
  }

  private fun setActionIconButton(iconDrawable: Int) {
    with(binding) {
      actionIconButton.imageTintList = ColorStateList.valueOf(
        ContextCompat.getColor(context, actionColor)
      )
      actionIconButton.setImageResource(iconDrawable)
      actionIconButton.isVisible = true
      actionTextButton.isVisible = false
      actionButton.isVisible = true
    }
  }

  private fun setActionTextButton(text: String) {
    with(binding) {
      actionTextButton.setTextColor(
        ContextCompat.getColor(
          context,
          actionColor
        )
      )
      actionTextButton.text = text
      actionIconButton.isVisible = false
      actionTextButton.isVisible = true
      actionButton.isVisible = true
    }
    // The button's content description defaults to its visible text.
    binding.actionButton.contentDescription = text
  }

  private fun setIconTint(color: Int) {
    binding.icon.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, color))
  }

  /**
   * Updates the component with a custom icon and tint
   */
  private fun updateIcon(@ColorRes color: Int, @DrawableRes icon: Int?) {
    with(binding) {
      if (icon == null) {
        this.icon.isVisible = false
        return
      }
      setIconTint(color)
      this.icon.setImageResource(icon)
      this.icon.isVisible = true
    }
  }

  private fun updateMessage(
    title: String?,
    message: String?,
    linkText: String?,
    singleLine: Boolean
  ) {
    // With title "Hi", message "Body" and link "More", single-line gives "Hi Body More" and
    // multi-line gives "Hi\nBody\nMore".
    val separator = if (singleLine) " " else "\n"
    val text = String.format(
      "%s%s%s",
      if (title != null) "$title$separator" else "",
      message,
      if (linkText != null) "$separator$linkText" else ""
    )
    val spannableString = SpannableString(text)

    title?.let {
      // Covers only the title characters, not the separator that follows them.
      spannableString.setSpan(
        TextAppearanceSpan(context, R.style.Formation_FontStyle_Body02Bold),
        0,
        it.length,
        Spannable.SPAN_INCLUSIVE_INCLUSIVE
      )
    }

    linkText?.let {
      // The link is always the last part of the text, so its span runs from text.length minus the
      // link length to the end.
      spannableString.setSpan(
        TextAppearanceSpan(context, R.style.Formation_FontStyle_Body02Underline),
        text.length - it.length,
        text.length,
        Spannable.SPAN_INCLUSIVE_INCLUSIVE
      )
      spannableString.setSpan(
        ForegroundColorSpan(ContextCompat.getColor(context, actionColor)),
        text.length - it.length,
        text.length,
        Spannable.SPAN_INCLUSIVE_INCLUSIVE
      )
    }

    // Applies the base text colour to the string up to the link text.
    spannableString.setSpan(
      ForegroundColorSpan(ContextCompat.getColor(context, textColor)),
      0,
      text.length - (linkText?.length ?: 0),
      Spannable.SPAN_INCLUSIVE_INCLUSIVE
    )

    binding.message.text = spannableString
  }

  /**
   * Sets the action that triggers when the action button is clicked
   *
   * @param action action
   */
  fun setAction(action: () -> Unit) {
    // Replaces any previously set listener.
    binding.actionButton.setOnClickListener { action() }
  }

  /**
   * Returns the action button content description
   */
  fun getActionContentDescription(): CharSequence = binding.actionButton.contentDescription

  /**
   * Sets the action button content description
   *
   * @param value content description
   */
  fun setActionContentDescription(value: CharSequence) {
    binding.actionButton.contentDescription = value
  }
}
