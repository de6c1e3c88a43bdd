/*
 * Lets an OkHttp chain react to SSL pinning failures reported through NetworkUtils. When a
 * callback is due, the listener held by IncodeWelcome is notified and the trigger is recorded.
 * When NetworkUtils also asks to proceed with an error, the chain is cut short with a locally
 * built response instead of a network call. The response message comes from decodeString, which
 * turns encodedChars into text through three helpers fetched from MethodCache by fixed ids and, on
 * a miss, resolved under names built by decodeName from nameBytes. The companion's init fills
 * nameBytes before any of this runs.
 */
package com.telrofen.welcome_sdk.commons.httpinterceptors

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.guard.runtime.DecodeCursor
import com.guard.runtime.reflect.MethodCache
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.utils.NetworkUtils
import com.telrofen.welcome_sdk.listeners.SSLPinningFailedListener
import java.lang.reflect.Method
import kotlin.math.sign
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class SslPinningInterceptor : Interceptor {

    /**
     * Returns either the downstream response or, on the error path, a locally built one; the
     * request itself is never altered.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        // Counter bookkeeping; the even branch is not taken in normal flow.
        val entryCount = callCount + 123
        branchState = entryCount % 128
        if (entryCount % 2 == 0) {
            IncodeWelcome.getInstance().sslPinningFailedListener
            NetworkUtils.hasToTriggerCallback()
            throw NullPointerException()
        }
        // The listener is optional: when it is null, a due callback is skipped and the triggered
        // flag is not set, but the error-response check below still runs.
        val sslPinningFailedListener: SSLPinningFailedListener? = IncodeWelcome.getInstance().sslPinningFailedListener
        if (NetworkUtils.hasToTriggerCallback()) {
            if (sslPinningFailedListener != null) {
                sslPinningFailedListener.onSSLPinningFailed()
                // The flag is set only after the listener returned normally; if onSSLPinningFailed
                // throws, the exception leaves intercept and the flag stays unset.
                NetworkUtils.setIsSSLPinningFailedCallbackTriggered()
                callCount = (branchState + 53) % 128
            }
            // Checked even without a listener, so the short-circuit response does not depend on
            // anyone having been notified.
            if (NetworkUtils.hasToTriggerCallbackAndProceedWithError()) {
                // The body is an empty JSON object, so code that parses error bodies as JSON still
                // gets valid input.
                val errorCodeSSLPinningFailWithNoBody = "{}"
                val customErrorCode =
                    495 // 495: SSL certificate error
                val message = arrayOfNulls<Any>(1)
                // decodeString writes its result into message[0]; if it throws, the exception
                // escapes intercept and no response is built.
                decodeString(
                    ViewConfiguration.getDoubleTapTimeout() shr 16,
                    (Color.green(0) + 33190).toChar(),
                    22 - ViewConfiguration.getGlobalActionKeyTimeout().sign,
                    message
                )
                // The builder needs request, protocol, code and message set for build to succeed;
                // using the original request ties the response to the call that was made.
                val response = Response
                    .Builder()
                    .code(customErrorCode)
                    .message((message[0] as String).intern())
                    .protocol(Protocol.HTTP_2)
                    .request(chain.request())
                    .body(errorCodeSSLPinningFailWithNoBody.toResponseBody(null))
                    .build()
                val exitCount = callCount + 53
                branchState = exitCount % 128
                if (exitCount % 2 == 0) {
                    val trap = 94 / 0
                }
                return response
            }
        }
        // Reached when no callback is due, or when the callback fired without the error path; the
        // original request goes on unchanged.
        return chain.proceed(chain.request())
    }

    companion object {
        /**
         * Byte table read by decodeName; it stays null until initNameTable runs, and decodeString
         * dereferences it with !!.
         */
        private var nameBytes: ByteArray? = null
        private var nameSeed = 0
        private var decodeState = 0
        private var decodeStep = 1
        private var callCount = 0
        private var branchState = 1
        /**
         * Source characters for decodeString, indexed from its offset argument.
         */
        private val encodedChars = charArrayOf()
        /**
         * Passed unchanged into every transform call in decodeString.
         */
        private val decodeKey = 3681754143048575884L

        /**
         * Runs on first use of the companion, so nameBytes is set before decodeName or
         * decodeString can read it.
         */
        init {
            initNameTable()
        }

        /**
         * Exposed as a static method for Java callers; calling it again resets nameBytes and
         * nameSeed to the same values.
         */
        @JvmStatic
        fun initNameTable() {
            nameBytes = byteArrayOf()
            nameSeed = 25
        }

        // Rebuilds a short method name from nameBytes for the reflective lookups.
        private fun decodeName(first: Byte, second: Byte, shift: Int): String {
            // size is 1 - first * 4, so first 0 yields one byte and first -1 yields five; the
            // first byte is 112 - shift (shift 3 gives 109), and each later byte subtracts the
            // next table byte, starting at index 4 - second * 2.
            var value = 112 - shift
            var position = 4 - second * 2
            val size = 1 - first * 4
            val source = nameBytes
            val result = ByteArray(size)
            var count = 0
            var delta = size
            if (source != null) {
                result[count++] = value.toByte()
                // The delta is read only when more bytes remain, so a one-byte result never reads
                // the table.
                if (count != size) delta = source[position].toInt()
            }
            while (count != size) {
                value -= delta
                position++
                result[count++] = value.toByte()
                if (count != size) delta = source!![position].toInt()
            }
            // Masking with 0xff maps each byte to a char from 0 to 255 instead of sign-extending
            // negative bytes.
            return String(CharArray(size) { (result[it].toInt() and 0xff).toChar() })
        }

        // Decodes a string from encodedChars through reflectively resolved helpers; the result goes to out[0].
        private fun decodeString(offset: Int, key: Char, length: Int, out: Array<Any?>) {
            // The cursor's index is the loop counter for both passes; it is reset to 0 before each
            // one.
            val cursor = DecodeCursor()
            // One Long per output character, filled by the first pass and narrowed to chars by the
            // second.
            val values = LongArray(length)
            cursor.index = 0
            decodeState = (decodeStep + 69) % 128
            try {
                while (cursor.index < length) {
                    val index = cursor.index
                    val step = decodeStep + 5
                    decodeState = step % 128
                    // Primitive classes, not boxed ones, so the reflective signatures match
                    // helpers that take int and long parameters.
                    val longType = Long::class.javaPrimitiveType!!
                    val intType = Int::class.javaPrimitiveType!!
                    // The branches differ only in how the source index is formed and how resolve's
                    // arguments are computed; both store values[index] the same way.
                    if (step % 2 != 0) {
                        val code = encodedChars[offset shl index]
                        // Each helper is looked up by a fixed id first, and resolve is called only
                        // when the cache returns null.
                        var charLookup = MethodCache.lookup(788787256)
                        if (charLookup == null) {
                            charLookup = MethodCache.resolve(
                                997 - (ViewConfiguration.getEdgeSlop() shr 16),
                                TextUtils.getOffsetBefore("", 0).toChar(),
                                19 - TextUtils.indexOf("", '0'),
                                -314901797,
                                decodeName(0, 0, nameBytes!!.size.toByte().toInt()),
                                arrayOf<Class<*>>(intType)
                            )
                        }
                        // Passing code.code supplies the char as an Int to the int-parameter
                        // helper; its result is cast to Long.
                        val charValue = (charLookup as Method).invoke(null, code.code) as Long
                        var transform = MethodCache.lookup(-113121165)
                        if (transform == null) {
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            transform = MethodCache.resolve(
                                1529 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                                ((if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 63471).toChar(),
                                Process.getGidForName("") + 21,
                                997778064,
                                decodeName(0, 0, 3),
                                arrayOf<Class<*>>(longType, longType, longType, intType)
                            )
                        }
                        // The transform receives the char value, its position, decodeKey and the
                        // key argument's code, in that order.
                        values[index] = (transform as Method).invoke(null, charValue, index.toLong(), decodeKey, key.code) as Long
                        // Neither loop changes cursor.index itself; it moves forward only through
                        // this helper, which receives the cursor as both arguments.
                        var advance = MethodCache.lookup(-202801232)
                        if (advance == null) {
                            advance = MethodCache.resolve(
                                780 - TextUtils.indexOf("", "", 0),
                                (36216 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar(),
                                26 - View.MeasureSpec.getSize(0),
                                835745107,
                                decodeName(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (advance as Method).invoke(null, cursor, cursor)
                    } else {
                        // Reads encodedChars at offset + index, so offset plus length must stay
                        // within the array or the read throws.
                        val code = encodedChars[offset + index]
                        var charLookup = MethodCache.lookup(788787256)
                        if (charLookup == null) {
                            charLookup = MethodCache.resolve(
                                997 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                                (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                                SystemClock.uptimeMillis().sign + 19,
                                -314901797,
                                decodeName(0, 0, nameBytes!!.size.toByte().toInt()),
                                arrayOf<Class<*>>(intType)
                            )
                        }
                        val charValue = (charLookup as Method).invoke(null, code.code) as Long
                        var transform = MethodCache.lookup(-113121165)
                        if (transform == null) {
                            transform = MethodCache.resolve(
                                (ViewConfiguration.getPressedStateDuration() shr 16) + 1529,
                                (View.resolveSizeAndState(0, 0, 0) + 63471).toChar(),
                                (ViewConfiguration.getScrollBarSize() shr 8) + 20,
                                997778064,
                                decodeName(0, 0, 3),
                                arrayOf<Class<*>>(longType, longType, longType, intType)
                            )
                        }
                        values[index] = (transform as Method).invoke(null, charValue, index.toLong(), decodeKey, key.code) as Long
                        var advance = MethodCache.lookup(-202801232)
                        if (advance == null) {
                            advance = MethodCache.resolve(
                                780 - (ViewConfiguration.getScrollBarSize() shr 8),
                                (36216 - KeyEvent.getDeadChar(0, 0)).toChar(),
                                26 - KeyEvent.keyCodeFromString(""),
                                835745107,
                                decodeName(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (advance as Method).invoke(null, cursor, cursor)
                    }
                }
                // Second pass: each Long is narrowed to Int and then to Char, keeping only its low
                // 16 bits.
                val chars = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    val index = cursor.index
                    chars[index] = values[index].toInt().toChar()
                    var advance = MethodCache.lookup(-202801232)
                    if (advance == null) {
                        advance = MethodCache.resolve(
                            780 - (ViewConfiguration.getEdgeSlop() shr 16),
                            ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 36216).toChar(),
                            (ViewConfiguration.getFadingEdgeLength() shr 16) + 26,
                            835745107,
                            decodeName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, cursor, cursor)
                }
                // out[0] is set only after both passes finish; on any exception it keeps its
                // earlier value.
                out[0] = String(chars)
            } catch (e: Throwable) {
                // Method.invoke wraps a helper's exception in InvocationTargetException;
                // rethrowing the cause surfaces the helper's own exception, and failures without a
                // cause pass through as they are.
                throw e.cause ?: e
            }
        }
    }
}
