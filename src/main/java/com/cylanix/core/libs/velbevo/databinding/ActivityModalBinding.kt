package com.cylanix.core.libs.velbevo.databinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.cylanix.core.libs.velbevo.R

/** Binding of layout/activity_modal: the frame that holds the modal's pages. */
class ActivityModalBinding private constructor(private val rootView: FrameLayout) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater): ActivityModalBinding =
            ActivityModalBinding(inflater.inflate(R.layout.activity_modal, null, false) as FrameLayout)
    }
}
