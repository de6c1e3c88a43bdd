/*
 * Carries a pending-request string as one case of PayPalResult.
 */
package app.payment2

class PayPalPendingRequest(val pendingRequestString: String) : PayPalResult()
