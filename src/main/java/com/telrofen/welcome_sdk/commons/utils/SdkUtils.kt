package com.telrofen.welcome_sdk.commons.utils

import java.security.SecureRandom
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

/**
 * The SDK's helpers for its session's secrets: the stored token's encryption and the signed tokens' parts. Its opaque-key dispatchers keep the generic signature that their callers need;
 * no key is decoded, so each refuses the call.
 */
object SdkUtils {
    private const val IV_LENGTH = 12

    /** The key that the stored token is encrypted with: made once in each process, never written down. */
    private val key: SecretKey by lazy { KeyGenerator.getInstance("AES").apply { init(256) }.generateKey() }

    @JvmStatic
    fun dispatch(key: Int, args: Array<Any?>, keyComplement: Int, noise0: Int, noise1: Int, noise2: Int, noise3: Int): Any? =
        throw UnsupportedOperationException("opaque dispatch key $key is not decoded")

    @JvmStatic
    fun runChecked(key: Int, args: Array<Any?>, keyComplement: Int, noise0: Int, noise1: Int, noise2: Int, noise3: Int): Any? =
        throw UnsupportedOperationException("opaque dispatch key $key is not decoded")

    /** A signed token: the encoded part, a dot, the signature. */
    @JvmStatic
    fun combine(encoded: String, signature: String): String = "$encoded.$signature"

    @JvmStatic
    fun encryptionKey(): SecretKey = key

    @JvmStatic
    fun tokenKey(): String = Base64.getEncoder().encodeToString(key.encoded)

    /** AES-GCM: a fresh IV, then the cipher text. */
    @JvmStatic
    fun encrypt(text: String, key: SecretKey): ByteArray {
        val iv = ByteArray(IV_LENGTH).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance("AES/GCM/NoPadding").apply { init(Cipher.ENCRYPT_MODE, key, GCMParameterSpec(128, iv)) }
        return iv + cipher.doFinal(text.toByteArray(Charsets.UTF_8))
    }

    @JvmStatic
    fun decrypt(bytes: ByteArray, key: SecretKey): String {
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            .apply { init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(128, bytes, 0, IV_LENGTH)) }
        return String(cipher.doFinal(bytes, IV_LENGTH, bytes.size - IV_LENGTH), Charsets.UTF_8)
    }
}
