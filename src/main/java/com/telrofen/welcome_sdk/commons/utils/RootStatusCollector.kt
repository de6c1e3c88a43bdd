/*
 * Runs root detection for a callbackFlow producer and turns its result into one emission. start
 * resolves the entry point through MethodCache, as RootDetectionSource does, and invokes it with a
 * RootDetectionCallback bound to the scope. The callback calls sendChange, which offers true when
 * the two values differ and then closes the channel, ending the flow.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.content.Context
import com.security.device.root.MethodCache
import com.security.device.root.detection.RootDetectionListener
import java.lang.reflect.Method
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel

internal object RootStatusCollector {

    private val encodedNames = ByteArray(0)

    fun start(context: Context, scope: ProducerScope<Boolean>) {
        val callback = RootDetectionCallback(scope)
        try {
            val args = arrayOf<Any?>(context, 1, callback)
            // The detection entry point is looked up by id and resolved reflectively on first use
            var method = MethodCache.get(-1811098612)
            if (method == null) {
                method = MethodCache.resolve(
                    641, 35137.toChar(), 18, 1446371055, decodeName(0, 0, 0),
                    arrayOf(Context::class.java, Int::class.java, RootDetectionListener::class.java)
                )
            }
            (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
            // Unwraps the InvocationTargetException from invoke so callers see the target's own
            // exception.
            throw e.cause ?: e
        }
    }

    fun sendChange(channel: SendChannel<Boolean>, original: Int, rooted: Int) {
        // trySend neither suspends nor throws on a closed channel. Closing afterwards ends the
        // flow, so awaitClose returns after one value.
        channel.trySend(rooted != original)
        channel.close()
    }

    /**
     * Works the same way as RootDetectionSource's decoder, but with the parameters reordered and
     * the start index stepping by 4 per offsetKey.
     */
    private fun decodeName(seed: Byte, lengthKey: Short, offsetKey: Int): String {
        val data = encodedNames
        var index = 3 - offsetKey * 4
        val length = 1 - lengthKey * 2
        var value = 99 - seed * 4
        val bytes = ByteArray(length)
        var position = 0
        while (true) {
            val next = position + 1
            bytes[position] = value.toByte()
            if (next == length) {
                return String(bytes, Charsets.ISO_8859_1)
            }
            index++
            value += data[index]
            position = next
        }
    }
}
