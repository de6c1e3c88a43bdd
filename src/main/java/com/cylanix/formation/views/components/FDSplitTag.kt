/*
 * A LinearLayout holding two FDTag views shown side by side as one split tag. The left piece is
 * rounded on its outer left corners and the right piece on its outer right corners. The init block
 * inflates the layout into this view and finds both tags. It then reads text, icons, colour
 * styles, background colours and a padding choice from the attributes. Finally it builds one
 * background drawable per tag and applies padding, text and icons to each. This all happens once,
 * and the class never reads its public fields again after construction.
 */
package com.cylanix.formation.views.components

import display.CameraUtils

import app.pagecache.ImageHolder

import styles.StyleableAttributes

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.appcompat.content.res.AppCompatResources
import androidx.viewbinding.ViewBindings

class FDSplitTag(
        context: Context,
        attributeSet: AttributeSet?
) : LinearLayout(context, attributeSet) {
    @JvmField
    val leftTag: FDTag
    @JvmField
    val rightTag: FDTag

    @JvmField
    var showLeftIcon = true
    @JvmField
    var showRightIcon = true

    @JvmField
    var leftText = ""
    @JvmField
    var rightText = ""

    @JvmField
    var leftIconRes = 0
    @JvmField
    var rightIconRes = 0

    @JvmField
    var leftStyle = 0
    @JvmField
    var rightStyle = 0

    init {
        val inflater = LayoutInflater.from(context)
        // The layout is inflated with this as the root, so the tags become children of this view
        // and are found by searching this.
        inflater.inflate(2131558516, this)

        // Both tags are required; the first missing one is reported by its resource name.
        fun missingView(id: Int): Nothing =
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        val leftTagView = ViewBindings.findChildViewById(this, 2131362766) as FDTag? ?: missingView(2131362766)
        val rightTagView = ViewBindings.findChildViewById(this, 2131363025) as FDTag? ?: missingView(2131363025)
        ImageHolder(this, leftTagView, rightTagView)

        var isAlternatePaddingRequired = false
        var leftBackgroundColor = 0
        var leftBorderColor = 0
        var rightBackgroundColor = 0
        context.obtainStyledAttributes(attributeSet, StyleableAttributes.splitTagAttrs).run {
            try {
                showLeftIcon = getBoolean(9, true)
                showRightIcon = getBoolean(10, true)
                // A missing text attribute falls back to a string resource, so leftText and
                // rightText are never null.
                leftText = getString(3) ?: context.getString(2131951816)
                rightText = getString(7) ?: context.getString(2131951816)
                leftIconRes = getResourceId(2, 0)
                rightIconRes = getResourceId(6, 0)
                // When set, the alternate padding swaps in a different pair of dimensions for the
                // sides and for top and bottom.
                isAlternatePaddingRequired = getBoolean(11, false)
                leftStyle = getInt(4, 0)
                rightStyle = getInt(8, 0)
                leftBackgroundColor =
                        getInt(0, 0)
                leftBorderColor =
                        getInt(1, 0)
                rightBackgroundColor =
                        getInt(5, 0)
            } finally {
                recycle()
            }
        }

        leftTag = leftTagView
        rightTag = rightTagView
        val radius = CameraUtils.dpToPx(2, this).toFloat()
        (AppCompatResources.getDrawable(
                context,
                2131232084
        ) as GradientDrawable).also {
            // Both tags load the same drawable resource, so mutate gives each one its own state.
            // Without it, the right tag's settings could leak into the left tag's background.
            it.mutate()
            // The eight values are x/y radius pairs for top-left, top-right, bottom-right and
            // bottom-left, in that order. Only the two left corners get the 2 dp radius.
            it.cornerRadii = floatArrayOf(
                    radius,
                    radius,
                    0F,
                    0F,
                    0F,
                    0F,
                    radius,
                    radius
            )
            it.setStroke(CameraUtils.dpToPx(1, this), leftBorderColor)
            it.color = leftBackgroundColor
            leftTag.background = it
        }

        (AppCompatResources.getDrawable(
                context,
                2131232084
        ) as GradientDrawable).also {
            it.mutate()
            // This mirrors the left tag: only the top-right and bottom-right corners are rounded.
            it.cornerRadii = floatArrayOf(
                    0F,
                    0F,
                    radius,
                    radius,
                    radius,
                    radius,
                    0F,
                    0F
            )
            it.setStroke(CameraUtils.dpToPx(0, this), rightBackgroundColor)
            it.color = rightBackgroundColor
            rightTag.background = it
        }
        val sidePadding = resources.getDimensionPixelSize(
                if (isAlternatePaddingRequired) 2131166346 else 2131166342
        )
        val topBottomPadding = resources.getDimensionPixelSize(
                if (isAlternatePaddingRequired) 2131166342 else 2131166341
        )
        val drawablePadding = resources.getDimensionPixelSize(2131166342)
        arrayOf(leftTag, rightTag).forEach {
            it.setPaddingRelative(
                    sidePadding,
                    topBottomPadding,
                    sidePadding,
                    topBottomPadding
            )
            it.compoundDrawablePadding = drawablePadding
        }

        leftTag.colors = leftStyle
        leftTag.text = leftText
        // With no text, the icon would still be pushed aside by the drawable padding, so the
        // padding is cleared.
        if (leftTag.text.isEmpty()) leftTag.compoundDrawablePadding = 0
        rightTag.colors = rightStyle
        rightTag.text = rightText
        if (rightTag.text.isEmpty()) rightTag.compoundDrawablePadding = 0

        // Each icon is set from its resource when shown. Otherwise all compound drawables are
        // cleared by passing 0 for every side.
        rightTag.also { tag ->
            leftTag.also { leftTag ->
                if (showLeftIcon)
                    leftTag.setCustomIcon(leftIconRes)
                else
                    leftTag.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                if (showRightIcon)
                    tag.setCustomIcon(rightIconRes)
                else
                    tag.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            }
        }
    }
}
