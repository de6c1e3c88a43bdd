package com.telrofen.welcome_sdk.ui.combined_consent

/** One consent of the combined consent screen: its id, its text (with links), whether it is ticked and optional. */
data class CheckboxState(
    val checkboxId: String = "",
    val text: String = "",
    val isChecked: Boolean = false,
    val isOptional: Boolean = false,
)
