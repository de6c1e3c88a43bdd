package com.cylanix.formation.views.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.cylanix.formation.views.R
import com.google.android.material.card.MaterialCardView

/** The views of layout fd_inline_message: its card, the icon and the text. */
class FdInlineMessageBinding private constructor(
    @JvmField val root: MaterialCardView,
    @JvmField val icon: ImageView,
    @JvmField val label: TextView,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FdInlineMessageBinding {
            val root = inflater.inflate(R.layout.fd_inline_message, parent, false) as MaterialCardView
            if (attachToParent) parent?.addView(root)
            return FdInlineMessageBinding(root, root.requireViewById<ImageView>(R.id.icon), root.requireViewById<TextView>(R.id.label))
        }
    }
}
