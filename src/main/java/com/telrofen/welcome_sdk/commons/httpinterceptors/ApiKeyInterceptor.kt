/*
 * OkHttp interceptor that gives each request reaching the network an api-version header, and adds
 * an x-api-key header when the key rules allow. In face-login mode, a request whose URL contains a
 * string that processChunk builds at runtime is answered locally with a 200 "{}" response and
 * never reaches the chain. Mode, external-token flag and key come from the IncodeWelcome singleton
 * and StringConstants, and are read again on every request. A 403 reply raises
 * ApiKeyRotationException under nearly the same rules that send the key. The companion's static
 * state is set in its init block before processChunk and decryptString read it.
 */
package com.telrofen.welcome_sdk.commons.httpinterceptors

import android.graphics.Color
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.guard.text.DecoderState
import com.guard.text.reflect.MethodCache
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.StringConstants
import com.telrofen.welcome_sdk.commons.exceptions.ApiKeyRotationException
import com.telrofen.welcome_sdk.commons.utils.StringUtils
import com.telrofen.welcome_sdk.modules.SelfieScan
import java.lang.reflect.Method
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody

class ApiKeyInterceptor : Interceptor {

    /**
     * Read on every call, so a config change applies to the next request. A null config yields
     * false.
     */
    private val isFaceLoginMode: Boolean
        get() =
            IncodeWelcome.getInstance().internalConfig?.mode == SelfieScan.Mode.LOGIN

    /**
     * Sends the key only when no external token is used, the request is not a LOGIN-mode call made
     * while the stored key is blank, and the path has no "/0/" segment.
     */
    private fun needsApiKey(url: HttpUrl): Boolean {
        val mode = IncodeWelcome.getInstance().internalConfig?.mode
        val isInitializationScan = mode == SelfieScan.Mode.LOGIN && StringUtils.isBlank(StringConstants.firstLabel)
        return !IncodeWelcome.getInstance().isExternalTokenUsed
                && !isInitializationScan
                && !hasZeroSegment(url)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        if (isFaceLoginMode) {
            val url = request.url.toString()
            val shift = AndroidCharacter.getMirror('0').code + 76
            val seed = (ViewConfiguration.getTapTimeout() shr 16) + 2
            val complexToFloat = TypedValue.complexToFloat(0)
            val length = 21 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
            // processChunk returns its result through this one-slot array, which is read back as a
            // String.
            val decoded = arrayOfNulls<Any>(1)
            processChunk(shift, "", seed, length, true, decoded)
            if (url.contains((decoded[0] as String).intern())) {
                // Matching requests skip chain.proceed entirely, so callers still see a successful
                // empty JSON response.
                return Response.Builder()
                    .request(request)
                    .protocol(Protocol.HTTP_1_1)
                    .code(200)
                    .message("Skipping analytics event from Face Login")
                    .body(
                        ResponseBody.create("application/json".toMediaTypeOrNull(), "{}")
                    )
                    .build()
            }
        }

        val newRequestBuilder = request.newBuilder()

        if (needsApiKey(request.url)) {
            // header replaces any x-api-key already on the request, while addHeader below appends
            // api-version next to any existing value.
            newRequestBuilder.header("x-api-key", StringConstants.firstLabel)
        }

        // Rebuilding with the original method and body keeps the call unchanged apart from its
        // headers.
        val newRequest = newRequestBuilder
            .addHeader("api-version", StringConstants.primaryText)
            .method(request.method, request.body)
            .build()

        val response: Response = chain.proceed(newRequest)

        // This condition repeats needsApiKey without the blank-key LOGIN check, so a 403 on such a
        // scan still throws.
        if (response.code == 403 && !IncodeWelcome.getInstance().isExternalTokenUsed && !hasZeroSegment(request.url)) {
            throw ApiKeyRotationException()
        }

        return response
    }

    // Checks whether the request path contains a `0` segment.
    private fun hasZeroSegment(url: HttpUrl): Boolean {
        // Matches only a full segment with slashes on both sides, so "/a/0/b" is true and "/a/0"
        // is false.
        return url.toUrl().path.contains("/0/")
    }

    companion object {
        /**
         * Shared by every call to decryptString. The init block sets these values when the class
         * loads, before any decoding.
         */
        private var keyBytes: ByteArray? = null
        private var keyOffset: Int = 0
        private var hashSeed: Int = 0

        init {
            initKeyBytes()
            hashSeed = -55432761
        }

        fun initKeyBytes() {
            keyBytes = byteArrayOf()
            keyOffset = 186
        }

        /**
         * Builds size = 1 - 2 * length characters. The first comes from key + 104, and each later
         * one adds the next keyBytes entry, starting at 4 - 4 * offset, to the running value.
         */
        private fun decryptString(length: Byte, offset: Int, key: Short): String {
            var currentKey = key + 104
            val keyBytes = keyBytes
            var pos = 4 - offset * 4
            val size = 1 - length * 2
            val buffer = ByteArray(size)
            var index = 0

            if (keyBytes == null) {
                currentKey += size
                pos += 1
            }

            // The loop returns once index reaches size, so keyBytes is read only between
            // characters, size - 1 times in all.
            while (true) {
                buffer[index] = currentKey.toByte()
                index += 1
                if (index == size) {
                    // Each byte becomes one char with a zero high byte
                    return String(CharArray(size) { (buffer[it].toInt() and 0xFF).toChar() })
                }
                currentKey += keyBytes!![pos]
                pos += 1
            }
        }

        // Looks up a cached reflective method (loading it on a miss) and invokes it statically.
        private inline fun callCached(id: Int, load: () -> Any?, vararg args: Any?): Any? {
            try {
                val method = MethodCache.find(id) ?: load()
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Reflection wraps thrown exceptions, so the cause is rethrown to expose the real
                // error.
                throw e.cause ?: e
            }
        }

        // Decodes an obfuscated string: per-char transform, optional rotation, optional reversal.
        private fun processChunk(shift: Int, src: String?, seed: Int, length: Int, mix: Boolean, dest: Array<Any?>) {
            val srcChars = src?.toCharArray()
            val ctx = DecoderState()
            var out = CharArray(length)
            ctx.index = 0
            // ctx.index is never increased here, so the loop moves on only through the reflective
            // call that receives ctx.
            while (ctx.index < length) {
                val position = ctx.index
                ctx.current = srcChars!![position]
                val shifted = (shift + ctx.current.code).toChar()
                out[position] = shifted
                // Replaces the shifted char with the cached method's result for its code and
                // hashSeed.
                out[position] = callCached(1674731312, {
                    MethodCache.load(
                        313 - TextUtils.getTrimmedLength(""),
                        (AndroidCharacter.getMirror('0').code - 48).toChar(),
                        19 - TextUtils.indexOf("", "", 0, 0),
                        -1578412589,
                        decryptString(0, 0, 1),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                    )
                }, shifted.code, hashSeed) as Char
                callCached(-746343912, {
                    MethodCache.load(
                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 899,
                        KeyEvent.keyCodeFromString("").toChar(),
                        (ViewConfiguration.getScrollBarSize() shr 8) + 19,
                        297449723,
                        decryptString(0, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }, ctx, ctx)
            }
            // Rotates left by seed: for length 5 and seed 2, "abcde" becomes "cdeab", since tmp
            // from index 2 moves to the front and the first two chars move to the end.
            if (seed > 0) {
                ctx.rotation = seed
                val tmp = CharArray(length)
                System.arraycopy(out, 0, tmp, 0, length)
                System.arraycopy(tmp, 0, out, length - ctx.rotation, ctx.rotation)
                System.arraycopy(tmp, ctx.rotation, out, 0, length - ctx.rotation)
            }
            // Reverses the chars, so "cdeab" becomes "baedc". As in the first loop, only the
            // reflective call advances ctx.index.
            if (mix) {
                val mixed = CharArray(length)
                ctx.index = 0
                while (ctx.index < length) {
                    mixed[ctx.index] = out[length - ctx.index - 1]
                    callCached(-746343912, {
                        MethodCache.load(
                            Color.rgb(0, 0, 0) + 16778115,
                            (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                            19 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                            297449723,
                            decryptString(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }, ctx, ctx)
                }
                out = mixed
            }

            // The caller reads the decoded result from dest[0].
            dest[0] = String(out)
        }
    }
}
