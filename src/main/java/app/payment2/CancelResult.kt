package app.payment2

/**
 * The user left the PayPal flow before it finished.
 */
class CancelResult : PayPalResult()
