package com.cylanix.formation.views.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import com.cylanix.formation.views.R

/** The views of layout fd_pill_group: its scroll view and the row of pills inside it. */
class FdPillGroupBinding private constructor(
    @JvmField val root: HorizontalScrollView,
    @JvmField val container: LinearLayout,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FdPillGroupBinding {
            val root = inflater.inflate(R.layout.fd_pill_group, parent, false) as HorizontalScrollView
            if (attachToParent) parent?.addView(root)
            return FdPillGroupBinding(root, root.requireViewById<LinearLayout>(R.id.container))
        }
    }
}
