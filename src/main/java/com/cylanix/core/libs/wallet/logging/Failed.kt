package com.cylanix.core.libs.wallet.logging

/**
 * logPaymentStatus passes error as the format argument of its status resource.
 */
data class Failed(
    val error: String
) : PaymentStatus() // Detail surfaced into the failure message
