/*
 * Immutable UI state for one form container: its question inputs, an optional title, and flags
 * that default to false.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.state

data class FormsContainerUiState(
    val questions: List<FormsInputUiState<*>>,
    val title: String? = null,
    val isLast: Boolean = false,
    val isOptional: Boolean = false,
    val isLoading: Boolean = false,
    val isFormValid: Boolean = false,
)
