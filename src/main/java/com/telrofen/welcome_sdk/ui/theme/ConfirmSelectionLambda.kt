package com.telrofen.welcome_sdk.ui.theme

import androidx.compose.material3.DatePickerState

/**
 * The date is read when confirmation runs, not at construction; it is null when nothing is
 * selected.
 */
class ConfirmSelectionLambda(
    private val onDateSelected: (Long?) -> Unit,
    private val state: DatePickerState
) : () -> Unit {

    override fun invoke() {
        confirmSelection()
    }

    fun confirmSelection() {
        // Passes the currently selected date to the callback
        onDateSelected(state.selectedDateMillis)
    }


}
