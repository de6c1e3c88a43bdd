/*
 * A ProgressBar that builds its progress drawable from layout attributes when it is created, and
 * that attaches an accessibility delegate. Both constructors pass the incoming context through
 * UrlBuilder.wrap with the same fixed resource id before the superclass receives it.
 */
package com.cylanix.formation.views.components

import helpers.UrlBuilder

import app.accessibility.ViewAccessibilityDelegate

import styles.StyleableAttributes

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

import androidx.core.view.ViewCompat

import androidx.appcompat.content.res.AppCompatResources

class FDProgressBar(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
        ProgressBar(UrlBuilder.wrap(context, "context", context, 2132017888), attrs, defStyleAttr) {
    @JvmField
    var useStyledDrawable = true
    @JvmField
    var progressDrawableRes = 0

    constructor(context: Context, attrs: AttributeSet?) :
            this(UrlBuilder.wrap(context, "context", context, 2132017888), attrs, 0)

    init {
        context.obtainStyledAttributes(attrs, StyleableAttributes.progressBarAttrs).run {
            try {
                progressDrawableRes = getResourceId(1, 0)
                useStyledDrawable = getBoolean(0, true)
            } finally {
                recycle()
            }
        }
        // When styling is turned off, a fixed drawable replaces the resource read from the
        // attributes, so a drawable given in the layout only takes effect while useStyledDrawable
        // stays true.
        if (!useStyledDrawable) {
            progressDrawableRes = 2131231948
        }
        progressDrawable = AppCompatResources.getDrawable(context, progressDrawableRes)
        ViewCompat.setAccessibilityDelegate(this, ViewAccessibilityDelegate(1, this))
    }
}
