/*
 * Names the five section moves, from CancelLeave through Submit.
 */
package com.salesforce.android.smi.ui.internal.screens.form.components

internal enum class SectionDirection {
    CancelLeave,
    Leave,
    Back,
    Next,
    Submit
}
