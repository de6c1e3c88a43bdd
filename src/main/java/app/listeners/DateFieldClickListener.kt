/*
 * Click handler for an FDDateField. Kind 0 opens a DatePickerDialog on today's date, and any other
 * kind focuses the field's text input and raises the soft keyboard.
 */
package app.listeners

import android.app.DatePickerDialog
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.content.ContextCompat
import com.cylanix.formation.views.components.FDDateField
import java.util.Calendar

internal class DateFieldClickListener(
    val dateField: FDDateField,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        if (kind == 0) {
            val calendar = Calendar.getInstance()
            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH)
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            // The same Calendar that seeds the initial year, month and day is handed to
            // DateSetAction, the listener that receives the picked date. Calendar.MONTH is
            // zero-based, which matches what DatePickerDialog expects.
            val datePickerDialog = DatePickerDialog(
                dateField.context,
                2132017782,
                DateSetAction(0, calendar, dateField),
                year,
                month,
                day,
            )
            datePickerDialog.show()
        } else {
            (dateField.binding.first as EditText).requestFocus()
            val imm = ContextCompat.getSystemService(
                dateField.context,
                InputMethodManager::class.java,
            ) as InputMethodManager
            imm.showSoftInput(dateField.binding.first as EditText, 1)
        }
    }
}
