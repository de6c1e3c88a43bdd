package com.telrofen.welcome_sdk.commons.ui.page_indicator_view

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The tutorials' page indicator under their pager.
 * Written from its view bindings, which look it up by id and cast to it; they call no member of it.
 */
class PageIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr)
