/*
 * Wraps a caught exception as the failure case of PayPalResult.
 */
package app.payment2

class PayPalError(val error: Exception) : PayPalResult()
