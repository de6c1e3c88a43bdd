package auth

/**
 * The account library's handle on the biometric credentials; AccountBiometrics is the one that the
 * library builds.
 */
interface Session
