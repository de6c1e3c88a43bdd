/*
 * Shows a single content view in a MaterialCardView. The card's elevation and corner radius come
 * from the FDCard styleable and are read once, during construction, from the context given to the
 * superclass.
 */
package com.cylanix.formation.views.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.cylanix.formation.R
import com.google.android.material.card.MaterialCardView
import util.UrlBuilder

/**
 * A card that holds a single content view. Its elevation and corner radius are read from the
 * FDCard styled attributes.
 */
class FDCard(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : MaterialCardView(
    UrlBuilder.themedContext(context, "context", context, R.style.Formation_Components_FDCard),
    attrs, defStyleAttr
) {

    constructor(context: Context, attrs: AttributeSet?) : this(
        UrlBuilder.themedContext(context, "context", context, R.style.Formation_Components_FDCard),
        attrs,
        0
    )

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.FDCard)
        try {
            // Indices are positions in R.styleable.FDCard. An absent attribute gives 0f, which
            // makes a flat card with square corners.
            cardElevation = typedArray.getDimension(1, 0.0f)
            radius = typedArray.getDimension(0, 0.0f)
        } finally {
            typedArray.recycle()
        }
    }

    fun setCardContent(view: View) {
        // Clearing first keeps at most one child, so each call replaces the previous content.
        removeAllViews()
        addView(view)
    }
}
