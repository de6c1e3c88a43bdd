/*
 * Shows a circular avatar image inside a card whose size is chosen by an attribute. Construction
 * inflates the layout and wraps the card and its image in a DispatchHolder. It then reads the
 * default avatar, the avatar and the size in that order, so the fallback image is known before
 * setAvatar uses it.
 */
package com.cylanix.formation.views.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import app.holder2.DispatchHolder
import com.google.android.material.card.MaterialCardView
import styles.StyleableAttributes
import util.UrlBuilder

class FDAvatar(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : LinearLayout(UrlBuilder.themedContext(context, "context", context, 2132017789), attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(
        UrlBuilder.themedContext(context, "context", context, 2132017789), attrs, 0
    )

    private val binding = LayoutInflater.from(context).inflate(2131558534, this, false)
        .also {
            addView(it)
        }.run {
            val image = ViewBindings.findChildViewById<ImageView>(this, 2131362626)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131362626))
            DispatchHolder(5, this as MaterialCardView, image)
        }

    private var avatar = 0
    private var size = 1
    private var defaultAvatar = 0

    init {
        context.obtainStyledAttributes(attrs, StyleableAttributes.avatar).also { typedArray ->
            try {
                defaultAvatar = typedArray.getResourceId(2, defaultAvatar)

                setAvatar(typedArray.getResourceId(0, avatar))

                setSize(typedArray.getInt(3, size))
            } finally {
                typedArray.recycle()
            }
        }
    }

    private fun setSize(value: Int) {
        this.size = value
        // Four size codes map to dimension resources, and any other code falls back to the same
        // dimension as the default code 1.
        val resId = when (value) {
            0 -> 2131165375
            1 -> 2131165374
            2 -> 2131165373
            3 -> 2131165376
            else -> 2131165374
        }

        val dimen = resources.getDimensionPixelSize(resId)

        (binding.rootView as MaterialCardView).apply {
            layoutParams.width = dimen
            layoutParams.height = dimen

            // Reassigning the params makes the card lay out again with the new width and height.
            layoutParams = layoutParams

            // Half the side gives a circle: a 48px card gets radius 24f.
            radius = dimen.toFloat() / 2
        }
    }

    /**
     * Resource 0 shows defaultAvatar, so a missing avatar attribute still shows the fallback
     * image.
     */
    private fun setAvatar(value: Int) {
        this.avatar = value
        (binding.childView as ImageView).setImageResource(if (value == 0) defaultAvatar else value)
    }
}
