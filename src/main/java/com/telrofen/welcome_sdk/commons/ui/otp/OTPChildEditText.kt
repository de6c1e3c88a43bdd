/*
 * Sets up an AppCompatEditText with no cursor, transparent text, no background, no selection and a
 * caps-characters input type. It holds the selection at the end of the text, so typing always
 * appends and deleting removes the last character.
 */
package com.telrofen.welcome_sdk.commons.ui.otp

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class OTPChildEditText : AppCompatEditText {

    constructor(context: Context) : super(context) {
        configure(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        configure(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        configure(context)
    }

    private fun configure(context: Context) {
        isCursorVisible = false
        setTextColor(context.resources.getColor(android.R.color.transparent))
        setBackgroundDrawable(null)
        inputType = InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
        setSelectAllOnFocus(false)
        setTextIsSelectable(false)
    }

    // Keeps the cursor pinned to the end of the text
    public override fun onSelectionChanged(start: Int, end: Int) {
        val text = text
        if (text != null) {
            // A selection anywhere else is moved to the end and the call returns. setSelection
            // then triggers this method again with end positions, and that call reaches super.
            // With null text, the call goes straight to super.
            if (start != text.length || end != text.length) {
                setSelection(text.length, text.length)
                return
            }
        }
        super.onSelectionChanged(start, end)
    }
}
