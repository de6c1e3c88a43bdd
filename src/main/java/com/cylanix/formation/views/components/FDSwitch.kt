/*
 * A MaterialSwitch whose two constructors both run the incoming context through
 * UrlBuilder.themedContext with the Formation_Components_FDSwitch style before passing it to the
 * superclass. It adds no behaviour of its own.
 */
package com.cylanix.formation.views.components

import com.cylanix.formation.R
import util.UrlBuilder

import android.content.Context
import android.util.AttributeSet

import com.google.android.material.materialswitch.MaterialSwitch

class FDSwitch(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int
) : MaterialSwitch(UrlBuilder.themedContext(context, "context", context, R.style.Formation_Components_FDSwitch), attrs, defStyle) {

    constructor(context: Context, attrs: AttributeSet?) :
            this(UrlBuilder.themedContext(context, "context", context, R.style.Formation_Components_FDSwitch), attrs, 0)
}
