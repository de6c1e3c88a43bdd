package com.cylanix.libs.location.errorlauncher.ui

/**
 * A data class carrying an [onClick] lambda, representing the "Customer
 * Support" action.
 */
data class CustomerSupport(
    val onClick: () -> Unit
) : ErrorHeaderSlot
