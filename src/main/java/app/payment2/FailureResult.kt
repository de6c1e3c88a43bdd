package app.payment2

/**
 * Tokenizing failed with [error].
 */
class FailureResult(val error: Exception) : PayPalResult()
