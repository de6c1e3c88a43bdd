package com.cylanix.formation.views.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.cylanix.formation.views.R
import com.cylanix.formation.views.components.FDBadge
import com.google.android.material.card.MaterialCardView

/** The views of layout fd_pill: the clickable container, its card, the icon, the label and the badge. */
class FdPillBinding private constructor(
    @JvmField val container: FrameLayout,
    @JvmField val card: MaterialCardView,
    @JvmField val icon: ImageView,
    @JvmField val label: TextView,
    @JvmField val badge: FDBadge,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FdPillBinding {
            val root = inflater.inflate(R.layout.fd_pill, parent, false) as FrameLayout
            if (attachToParent) parent?.addView(root)
            return FdPillBinding(
                root,
                root.requireViewById<MaterialCardView>(R.id.card),
                root.requireViewById<ImageView>(R.id.icon),
                root.requireViewById<TextView>(R.id.label),
                root.requireViewById<FDBadge>(R.id.badge),
            )
        }
    }
}
