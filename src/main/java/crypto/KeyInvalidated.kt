package crypto

import cryptoresult.CipherResult

/** The keystore key was permanently invalidated (e.g. the enrolled biometrics changed). */
object KeyInvalidated : CipherResult {
    override fun toString(): String = "KeyInvalidated"
}
