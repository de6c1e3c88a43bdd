/*
 * Accepts typed or pasted text only when every character is an uppercase letter.
 */
package com.telrofen.welcome_sdk.ui.ekyc

import android.text.InputFilter
import android.text.Spanned

class CapitalLetterOnlyInputFilter : InputFilter {

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        for (index in start until end) {
            val char = source[index]
            if (!char.isLetter()) {
                // An empty result drops the whole inserted chunk, while the null at the end keeps
                // it unchanged.
                return ""
            }

            if (!char.isUpperCase()) {
                return ""
            }
        }

        return null
    }

}
