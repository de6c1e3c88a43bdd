package crypto

/** The cipher that the keystore key is made for, as Cipher.getInstance names it. */
interface CipherParameters {
    fun transformation(): String
}
