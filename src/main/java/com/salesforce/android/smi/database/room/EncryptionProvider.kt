package com.salesforce.android.smi.database.room

import android.content.Context
import com.salesforce.android.smi.common.internal.util.SingletonHolder
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/** Derives the databases' encryption keys. */
internal class EncryptionProvider private constructor() {
    /** The HMAC-SHA256 of [target] keyed with [key], as lower-case hex. */
    fun hashStringWithHmac(key: String, target: String): String {
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(key.toByteArray(), "HmacSHA256")) }
        return mac.doFinal(target.toByteArray()).joinToString("") { "%02x".format(it) }
    }

    companion object : SingletonHolder<EncryptionProvider, Context>({ EncryptionProvider() })
}
