package com.cylanix.core.libs.wallet.logging

/**
 * A payment provider's status as the wallet logs it: one of the [LogMode]s, or [Failed] with its error.
 */
abstract class PaymentStatus

/** A provider's payment was approved (logged with the approved status). */
val Approved: PaymentStatus get() = LogMode.primary

/** The user cancelled a provider's payment (logged with the cancelled status). */
val Cancelled: PaymentStatus get() = LogMode.tertiary
