/*
 * Shows a Material 3 date picker for a form date input, plus a time picker when the input holds a
 * date-time, and writes the chosen moment back into the input's value as text. FormDatePickerInput
 * parses the stored value (or else startDate) and the minimum and maximum bounds with the input's
 * pattern, then passes them to FormDatePicker as millis. On every recomposition, FormDatePicker
 * merges the selected day with the time picker's hour and minute in UTC and formats the result
 * with the same pattern. Parsing and formatting both go through dateFormatter, which returns null
 * on any exception.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.salesforce.android.smi.ui.internal.screens.form.components.inputs

import android.text.format.DateFormat
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Text
import androidx.compose.material3.TimePicker
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import com.salesforce.android.smi.ui.internal.common.domain.LocaleUtil
import com.salesforce.android.smi.ui.internal.screens.form.util.mapToString
import com.salesforce.android.smi.ui.internal.theme.branding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

@Composable
private fun FormDatePicker(input: Input.DatePickerInput, initialDate: Long?, minimumDate: Long?, maximumDate: Long?, error: Input.ValidationError?) {
    // create a date picker state using the initial date
    val datePickerState = rememberDatePickerState(initialSelectedDateMillis = initialDate, selectableDates = object: SelectableDates {
        // A day is selectable only if it is not below minimumDate and not above maximumDate, and a
        // null bound sets no limit; with minimumDate 1000, a day at 999 is rejected.
        override fun isSelectableDate(utcTimeMillis: Long): Boolean {
            var isSelectable = true

            minimumDate?.let {
                if (utcTimeMillis < it) {
                    isSelectable = false
                }
            }

            // The maximum is checked only when the minimum has not already rejected the day.
            if (isSelectable) {
                maximumDate?.let {
                    if (utcTimeMillis > it) {
                        isSelectable = false
                    }
                }
            }

            return isSelectable
        }
    })

    // create a time picker state in the device's hour format.
    val is24HourFormat = DateFormat.is24HourFormat(LocalContext.current)
    // The calendar is read in UTC to match the UTC parse, so the time picker starts at the parsed
    // hour and minute, or at 00:00 when there is no initial date.
    val initialCal = initialDate?.let { Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { timeInMillis = it } }
    val time = rememberTimePickerState(
            initialHour = initialCal?.get(Calendar.HOUR_OF_DAY) ?: 0,
            initialMinute = initialCal?.get(Calendar.MINUTE) ?: 0,
            is24Hour = is24HourFormat
    )

    // update the value when the state changes
    val millis = datePickerState.selectedDateMillis
    // This runs on every recomposition, so the value always follows the pickers; it becomes null
    // when no day is selected or when formatting fails.
    input.value = millis?.let { millis ->
        val updatedCal = Calendar.getInstance().apply {
            // The zone is set before the millis so that the hour and minute below overwrite UTC
            // fields of the picked day.
            timeZone = TimeZone.getTimeZone("UTC")
            this.timeInMillis = millis
            this.set(Calendar.HOUR_OF_DAY, time.hour)
            this.set(Calendar.MINUTE, time.minute)
        }
        // With a date-only pattern, the hour and minute just set are dropped from the text.
        toFormattedString(updatedCal.time, input.dateOrTimeFormat)
    }

    // show the pickers, and add error
    DatePicker(
            state = datePickerState,
            title = null,
            headline = null,
            showModeToggle = false,
            colors = DatePickerDefaults.colors(
                    titleContentColor = MaterialTheme.branding.form.formDatePickerIcon
            )
    )

    // The time picker is hidden for date-only inputs, but its hour and minute are still merged
    // into the value above.
    if (input.isDateTimeValue) {
        TimePicker(state = time)
    }

    val errorText: String? = error?.mapToString(LocalContext.current)
    if (errorText != null) {
        Text(text = errorText, color = MaterialTheme.colorScheme.error)
    }
}

/**
 * A stored value takes priority over startDate, so an existing answer is what the picker reopens
 * on.
 */
@Composable
fun FormDatePickerInput(dateInput: Input.DatePickerInput, error: Input.ValidationError?) {
    val value = dateInput.value
    val format = dateInput.dateOrTimeFormat

    // find the initial date.
    // The "value" will be set on the first call. Use the "value" if it exists, otherwise
    // use the "startDate".
    val initialDate = ((value?.let {
        toDate(value, format)
    } ?: run {
        toDate(dateInput.startDate, format)
    }))?.time

    // A missing or unparsable bound becomes null, which leaves that side of the range open.
    val minimumDate = toDate(dateInput.minimumDate, format)?.time
    val maximumDate = toDate(dateInput.maximumDate, format)?.time

    FormDatePicker(dateInput, initialDate, minimumDate, maximumDate, error)
}

/**
 * A new formatter is built for each call, using the current locale and UTC; a bad pattern or
 * unparsable text yields null instead of throwing.
 */
private fun <R> dateFormatter(format: String, block: (format: SimpleDateFormat) -> R): R? {
    var result: R? = null

    try {
        result = block.invoke(SimpleDateFormat(format, LocaleUtil.getCurrentLocale()).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        })
    } catch (e: Exception) { }

    return result
}

/**
 * Null text gives null without touching the formatter.
 */
private fun toDate(dateText: String?, format: String): Date? {
    return dateText?.let { dateText ->
        dateFormatter(format) { formatter ->
            formatter.parse(dateText)
        }
    }
}

/**
 * Null dates give a null string, which clears the input's value.
 */
private fun toFormattedString(date: Date?, format: String) : String? {
    return date?.let { date ->
        dateFormatter(format) { formatter ->
            formatter.format(date)
        }
    }
}
