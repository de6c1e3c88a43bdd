package com.cylanix.libs.prirovo.ui.extensions

import android.text.Spannable
import android.text.Spanned
import android.text.style.URLSpan
import android.widget.TextView

/** Replaces every link span of the text with one that draws no underline. */
internal fun TextView.removeUnderlines() {
    // The text is copied into a new Spannable so spans can be edited even when the current text is
    // not spannable.
    val text = Spannable.Factory.getInstance().newSpannable(this.text)
    val spans = text.getSpans(0, text.length, URLSpan::class.java)
    for (span in spans) {
        // Bounds are read before removal, since a removed span has no start or end.
        val start = text.getSpanStart(span)
        val end = text.getSpanEnd(span)
        text.removeSpan(span)
        text.setSpan(URLSpanNoUnderline(span.url), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    // The edits were made on a copy, so they only show once it is assigned back.
    this.text = text
}
