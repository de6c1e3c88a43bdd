/*
 * An edit-text preference built on the AppTheme_FlatPopup style that shows no summary and reads a
 * hint attribute, falling back to the title.
 */
package com.cylanix.android.awsdkutils.preferencelib

import android.content.Context
import android.util.AttributeSet

import androidx.preference.EditTextPreference

class FlatEditTextPreference @JvmOverloads constructor(
    context: Context, attrs: AttributeSet, defStyleAttr: Int = 0
) : EditTextPreference(
    context,
    attrs,
    defStyleAttr,
    R.style.AppTheme_FlatPopup
) {

    private var hint: CharSequence = ""

    /**
     * The empty initializer for hint runs before this block because it is declared first.
     */
    init {
        d("")
        applyAttributes(context, attrs)
    }


    /**
     * This is always empty, so no summary text is shown regardless of any summary set.
     */
    override fun getSummary(): CharSequence {
        return ""
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet) {
        val a0 = context.obtainStyledAttributes(
            attrs, intArrayOf(
                android.R.attr.hint
            )
        )
        // Falls back to the title when no hint attribute is set
        hint = a0?.getString(0) ?: title!!
        a0?.recycle()
    }
}
