package com.cylanix.libs.location.errorlauncher.ui

/**
 * A data class carrying an [onClick] lambda, representing the "Try Again"
 * action.
 */
data class TryAgain(
    val onClick: () -> Unit
) : ErrorHeaderSlot
