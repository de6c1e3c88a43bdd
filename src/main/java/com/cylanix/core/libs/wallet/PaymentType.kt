/*
 * Wraps a single no-argument callback used as the default action.
 */
package com.cylanix.core.libs.wallet

data class PaymentType(val defaultAction: () -> Unit)
