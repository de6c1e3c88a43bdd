package crypto

import cryptoresult.CipherResult

/** No cipher could be prepared for the prompt. */
object CipherFailure : CipherResult {
    override fun toString(): String = "Failure"
}
