package cryptoresult

/**
 * The outcome of preparing the biometric prompt's cipher: a ready cipher, a failure, or a keystore
 * key that the device has invalidated.
 */
interface CipherResult
