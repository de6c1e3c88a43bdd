package com.cylanix.formation.views.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.cylanix.formation.views.R

/** The views of layout fd_icon: its root and the icon's image. */
class FdIconBinding private constructor(@JvmField val root: FrameLayout, @JvmField val icon: ImageView) {

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FdIconBinding {
            val root = inflater.inflate(R.layout.fd_icon, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(root: View): FdIconBinding = FdIconBinding(root as FrameLayout, root.requireViewById<ImageView>(R.id.icon))
    }
}
