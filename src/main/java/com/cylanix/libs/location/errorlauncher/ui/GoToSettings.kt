package com.cylanix.libs.location.errorlauncher.ui

/**
 * A data class carrying an [onClick] lambda, representing the
 * "Go to Settings" action.
 */
data class GoToSettings(
    val onClick: () -> Unit
) : ErrorHeaderSlot
