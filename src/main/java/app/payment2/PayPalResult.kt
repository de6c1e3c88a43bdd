package app.payment2

/**
 * What a PayPal step hands back: a tokenized account, a failure, a cancel, or the pending request
 * of a started browser switch.
 */
abstract class PayPalResult
