package phoneformat

import io.michaelrocks.libphonenumber.android.AsYouTypeFormatter
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

/**
 * Formats a phone number of [countryCode]'s region as it is typed, one digit at a time, over libphonenumber's
 * as-you-type formatter; [currentOutput] holds what the caller last took from it.
 */
class PhoneNumberFormatter(countryCode: String, phoneNumberUtil: PhoneNumberUtil) {
    private val formatter: AsYouTypeFormatter = phoneNumberUtil.getAsYouTypeFormatter(countryCode)

    var currentOutput: String? = null

    /** The number so far with [c] typed; [rememberPosition] keeps [c]'s place for [getRememberedPosition]. */
    fun inputDigit(c: Char, rememberPosition: Boolean): String? =
        if (rememberPosition) formatter.inputDigitAndRememberPosition(c) else formatter.inputDigit(c)

    fun getRememberedPosition(): Int = formatter.rememberedPosition

    fun clear() {
        formatter.clear()
        currentOutput = null
    }
}
