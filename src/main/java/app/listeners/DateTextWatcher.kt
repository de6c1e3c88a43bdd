/*
 * TextWatcher that keeps an FDDateField's text to digits plus separators and checks complete
 * dates. Only onTextChanged acts. Invalid characters bring back currentlyDisplayedString, and
 * changed text is reformatted and passed to FDDateField.b. Text equal to currentlyDisplayedString
 * is validated, which also covers the pass that setText triggers during a restore.
 */
package app.listeners

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.LinearLayout
import com.cylanix.formation.views.components.FDDateField
internal class DateTextWatcher(
    val dateField: FDDateField,
) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val sStr = s.toString()
        val separatorChar = dateField.separatorChar
        val stripped = sStr.replace(separatorChar.toString(), "")

        // Check that the string consists only of number characters
        for (i in 0 until stripped.length) {
            if (!Character.isDigit(stripped[i])) {
                (dateField.binding.first as EditText).setText(dateField.currentlyDisplayedString)
                return
            }
        }

        if (s.toString() != dateField.currentlyDisplayedString) {
            // Growing text is rebuilt from its digits, with separators after the first and second
            // segments of datePattern. Example with "yyyy/MM/dd" and '/': separators go in at 4
            // and 7, so "2024031" becomes "2024/031" and then "2024/03/1".
            val insertIndex = if (s.toString().length > dateField.currentlyDisplayedString.length) {
                val datePattern = dateField.datePattern
                val yearLength = datePattern.split(separatorChar)[0].length
                val str3 = separatorChar.toString()
                val yearIdx = str3.length
                val insertIndex1 = yearLength + yearIdx

                val str4 = datePattern.split(separatorChar)[1]
                val len1 = str4.length

                val insertIndex2 = len1 + insertIndex1
                val sb = StringBuilder(stripped)

                if (sb.length >= yearLength) {
                    if (!sb.contains(separatorChar)) {
                        sb.insert(yearLength, separatorChar)
                    }
                }

                if (sb.length >= insertIndex2) {
                    val secondPart = sb.substring(insertIndex1, insertIndex2)
                    if (!secondPart.contains(separatorChar)) {
                        sb.insert(insertIndex2, separatorChar)
                    }
                }

                sb.toString()
            } else {
                // Shrinking text only loses a trailing separator, so deleting the last digit of
                // "2024/03/1" yields "2024/03".
                var newStr = s
                if (s != null && s.isNotEmpty() && s.last() == separatorChar) {
                    newStr = s.toString().dropLast(1)
                }
                newStr.toString()
            }

            FDDateField.b(dateField, insertIndex)
        } else {
            // Empty text resets the content description to the label followed by FDDateField.d of
            // the placeholder.
            if (s.toString().isEmpty()) {
                val binding = dateField.binding
                (binding.second as LinearLayout).contentDescription =
                    dateField.label + " " + FDDateField.d(dateField.placeholder)
            } else if (s.toString().length != 10) {
                FDDateField.c(dateField, null)
            } else {
                val isValid = dateField.isParsableDate(dateField.patternWithoutSeparators, s.toString())
                if (!isValid) {
                    FDDateField.c(dateField, dateField.resources.getString(2131951811))
                } else {
                    FDDateField.c(dateField, null)
                }
            }
        }
    }
}
