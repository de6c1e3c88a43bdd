/*
 * Reformats a phone number as the user types by feeding the whole text through
 * PhoneNumberFormatter after each edit, then putting the cursor back after the digit it followed.
 * beforeTextChanged and onTextChanged check the removed and inserted ranges. If either range holds
 * a separator, resetFormatter clears the formatter and sets skipNextEdit, which stops reformatting
 * until afterTextChanged sees text exactly one character long. The formatting flag marks the
 * watcher's own replace, so the callbacks it fires do nothing.
 */
package com.telrofen.welcome_sdk.ui.phone_number

import android.content.Context
import android.telephony.PhoneNumberUtils
import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import phoneformat.PhoneNumberFormatter
import java.util.Locale

class MyPhoneNumberFormattingTextWatcher : TextWatcher {
    private var formatting = false
    private var skipNextEdit = false
    private var pendingReformat = false
    private val phoneNumberUtil: PhoneNumberUtil
    private val formatter: PhoneNumberFormatter

    /**
     * countryCode defaults to the default locale's country; null makes requireNotNull throw
     * IllegalArgumentException.
     */
    constructor(context: Context, countryCode: String? = Locale.getDefault().country) {
        requireNotNull(countryCode)
        phoneNumberUtil = PhoneNumberUtil.createInstance(context)
        formatter = PhoneNumberFormatter(countryCode, phoneNumberUtil)
    }

    /**
     * Feeds one digit, optionally asking the formatter to remember its position, stores the output
     * in currentOutput and returns it; a null output makes !! throw.
     */
    private fun formatChar(
        digit: Char,
        rememberPosition: Boolean
    ): String {
        return if (rememberPosition) {
            formatter.inputDigit(digit, true).also { formatter.currentOutput = it }!!
        } else {
            formatter.inputDigit(digit, false).also { formatter.currentOutput = it }!!
        }
    }

    /**
     * iterate through the whole string and reformat it
     */
    private fun reformatText(
        s: CharSequence,
        cursorPosition: Int,
    ): String? {
        var cursorPos = false

        formatter.clear()
        val cursorIndex = cursorPosition - 1

        var formattedPhoneNumber: String? = null
        var nextPhoneNumberDigit = '\u0000'
        // Each digit is fed one step late, so the flag set at cursorIndex lands on the last digit
        // at or before that index. Example: 12-3 with the cursor at 3 gives cursorIndex 2, the
        // dash, so 2 is fed with the flag. A cursor at 0 never matches, and text with no
        // non-separators returns null.
        for (count in 0 until s.length) {
            when {
                PhoneNumberUtils.isNonSeparator(s[count]) -> {
                    if (nextPhoneNumberDigit != '\u0000') {
                        formattedPhoneNumber =
                            formatChar(nextPhoneNumberDigit, cursorPos)
                        cursorPos = false
                    }

                    nextPhoneNumberDigit = s[count]
                }
            }

            when (count) {
                cursorIndex -> {
                    cursorPos = true
                }
            }
        }

        if (nextPhoneNumberDigit != '\u0000') {
            formattedPhoneNumber =
                formatChar(nextPhoneNumberDigit, cursorPos)
        }

        return formattedPhoneNumber
    }

    // True when the range contains at least one separator character
    private fun hasDigitsInRange(
        s: CharSequence,
        startPosition: Int,
        count: Int
    ): Boolean {
        val endPosition = startPosition + count
        for (i in startPosition until endPosition) {
            when {
                !PhoneNumberUtils.isNonSeparator(s[i]) -> {
                    return true
                }
            }
        }
        return false
    }

    private fun resetFormatter() {
        skipNextEdit = true
        formatter.clear()
    }

    @Synchronized
    override fun afterTextChanged(
        s: Editable
    ){
        var hasCursorPos = skipNextEdit
        if (!hasCursorPos) {
            if (formatting) {
                return
            }
            when (
                val formattedString =
                    reformatText(s, Selection.getSelectionEnd(s))
            ) {
                null -> {
                }
                else -> {
                    val cursorPos: Int = formatter.getRememberedPosition()
                    // Set around replace so the callbacks that replace itself fires return early
                    // and don't clear the formatter.
                    formatting = true
                    s.replace(
                        0,
                        s.length,
                        formattedString,
                        0,
                        formattedString.length
                    )
                    // If the text after replace differs from the formatted string, the selection
                    // stays where replace left it.
                    if (formattedString == s.toString()) {
                        Selection.setSelection(s, cursorPos)
                    }
                    formatting = false
                }
            }
        } else {
            // Skipping goes on, leaving the text as typed, until the text is a single character.
            hasCursorPos = s.length != 1
            skipNextEdit = hasCursorPos
        }
    }

    override fun beforeTextChanged(
        s: CharSequence,
        start: Int,
        count: Int,
        after: Int
    ) {
        // Checks the old text's range about to be removed.
        if (!(formatting || skipNextEdit)) {
            when {
                count > 0 -> {
                    val hasDigits: Boolean = hasDigitsInRange(s, start, count)
                    when {
                        hasDigits -> {
                            resetFormatter()
                        }
                    }
                }
            }
        }
    }

    override fun onTextChanged(
        s: CharSequence,
        start: Int,
        before: Int,
        count: Int
    ) {
        when {
            formatting || skipNextEdit || count <= 0 -> {
            }
            else -> {
                // Checks the newly inserted characters.
                val hasDigitsInRange: Boolean =
                    hasDigitsInRange(s, start, count)
                when {
                    hasDigitsInRange -> {
                        resetFormatter()
                    }
                }
            }
        }
    }
}
