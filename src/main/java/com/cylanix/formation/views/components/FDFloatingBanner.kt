/*
 * Takes the fixed banner and gives it a floating look under its own theme. After the parent's init
 * has set up text, icon and action, this init adds a one-dp card stroke whose colour comes from
 * the FDFloatingBanner attributes and sets the corner radius from a dimension resource. It also
 * hides the action button when action text was given.
 */
package com.cylanix.formation.views.components

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.cylanix.formation.R
import extensions.dpToPx

/**
 * A component used to display a message in a floating position to the user.
 */
class FDFloatingBanner(
  context: Context,
  attrs: AttributeSet?,
  defStyleAttr: Int
) : FDFixedBanner(
  ContextThemeWrapper(context, R.style.Formation_Components_FDFloatingBanner),
  attrs,
  defStyleAttr
) {

  constructor(context: Context, attrs: AttributeSet?) : this(
    ContextThemeWrapper(context, R.style.Formation_Components_FDFloatingBanner),
    attrs,
    0
  )

  init {
    val strokeColor = with(context.obtainStyledAttributes(attrs, R.styleable.FDFloatingBanner)) {
      try {
        getResourceId(0, 0)
      } finally {
        recycle()
      }
    }

    binding.card.strokeWidth = 1.dpToPx(this)
    binding.card.strokeColor = ContextCompat.getColor(this.context, strokeColor)
    // Converts the pixel radius to dp and truncates it, so a fractional part is lost; for example,
    // 34px at density 2.75 gives 12.36, which becomes 12 before dpToPx converts it back.
    val radiusDp = (
      resources.getDimensionPixelSize(R.dimen.radius_xl).toFloat() /
        resources.displayMetrics.density
      ).toInt()
    binding.card.radius = radiusDp.dpToPx(this).toFloat()

    // The parent's init has already read actionText from the attributes, so this can override the
    // button it showed.
    if (actionText != null) {
      binding.actionButton.isVisible = false
    }
  }
}
