package com.cylanix.formation.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.cylanix.formation.R

/** The views of layout fd_data_chunk: its root, the label and the value. */
class LayoutFdDataChunkBinding private constructor(
    @JvmField val root: LinearLayout,
    @JvmField val labelView: TextView,
    @JvmField val valueView: TextView,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): LayoutFdDataChunkBinding {
            val root = inflater.inflate(R.layout.fd_data_chunk, parent, false) as LinearLayout
            if (attachToParent) parent?.addView(root)
            return LayoutFdDataChunkBinding(
                root, root.requireViewById<TextView>(R.id.label_view), root.requireViewById<TextView>(R.id.value_view),
            )
        }
    }
}
