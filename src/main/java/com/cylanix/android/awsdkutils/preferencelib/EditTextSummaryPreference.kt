/*
 * Extends the edit-text preference so that, when the useHtml attribute is set, its summary is
 * parsed as HTML before display, and each constructor reads the clickable, maxLines and useHtml
 * values from the XML attributes.
 */
package com.cylanix.android.awsdkutils.preferencelib

import android.content.Context
import android.text.Html
import android.util.AttributeSet

import androidx.preference.EditTextPreference

/**
 * EditTextPreference whose summary can optionally be rendered as HTML.
 */
open class EditTextSummaryPreference : EditTextPreference {

    private var clickable = true
    /**
     * Int.MIN_VALUE marks that no maxLines attribute was given, and applyAttributes keeps it in
     * that case.
     */
    private var maxLines = Int.MIN_VALUE
    private var useHtml = false

    constructor(
        context: Context, attrs: AttributeSet?,
        defStyle: Int, defStyleRes: Int
    ) : super(context, attrs, defStyle, defStyleRes) {
        applyAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        applyAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        applyAttributes(context, attrs)
    }

    override fun getSummary(): CharSequence? {
        // A null summary becomes empty, so the blank check below skips HTML parsing for it.
        var summary = super.getSummary() ?: ""

        // Only non-blank text is parsed, and only when useHtml was read as true.
        if (!summary.isBlank() && useHtml) {
            summary = Html.fromHtml(summary as String?)
        }
        return summary
    }

    /**
     * Each attribute set is obtained, read and recycled before the next, and a null context leaves
     * clickable true and the other fields at their defaults.
     */
    private fun applyAttributes(context: Context?, attrs: AttributeSet?) {
        val clickableAttrs = context?.obtainStyledAttributes(
            attrs, intArrayOf(
                android.R.attr.clickable
            )
        )
        clickable = clickableAttrs?.getBoolean(0, clickable) ?: true
        clickableAttrs?.recycle()
        val maxLinesAttrs = context?.obtainStyledAttributes(
            attrs, intArrayOf(
                android.R.attr.maxLines
            )
        )
        maxLines = maxLinesAttrs?.getInt(0, maxLines) ?: maxLines
        maxLinesAttrs?.recycle()
        val pluginAttrs = context?.obtainStyledAttributes(
            attrs,
            R.styleable.plugin
        )
        useHtml = pluginAttrs?.getBoolean(R.styleable.plugin_useHtml, useHtml) ?: useHtml
        pluginAttrs?.recycle()
    }
}
