package com.cylanix.libs.prirovo.ui.extensions

import android.text.TextPaint
import android.text.style.URLSpan

/** A link span that opens its URL as [URLSpan] does, drawn without an underline. */
internal class URLSpanNoUnderline(url: String?) : URLSpan(url) {
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
