package com.cylanix.core.libs.wallet.logging

/**
 * A payment provider's status as the wallet logs it: one of the [LogMode]s, or [Failed] with its error.
 */
abstract class PaymentStatus
