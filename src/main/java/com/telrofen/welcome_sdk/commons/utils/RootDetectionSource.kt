package com.telrofen.welcome_sdk.commons.utils

import android.content.Context
import com.security.device.root.MethodCache
import com.security.device.root.detection.RootDetector.RootDetectionListener
import java.lang.reflect.Method
import io.reactivex.SingleOnSubscribe
import io.reactivex.SingleEmitter

class RootDetectionSource<T>(private val context: Context) : SingleOnSubscribe<Boolean> {

    override fun subscribe(emitter: SingleEmitter<Boolean>) {
        val callback = rootDetectionCallback(emitter)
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
            throw e.cause ?: e
        }
    }

    private fun rootDetectionCallback(emitter: SingleEmitter<Boolean>) =
            object : RootDetectionListener {

                override fun onRootDetectionResultReceived(original: Int, rooted: Int) {
                    emitter.onSuccess(rooted != original)
                }
            }

    private companion object {
        private val encodedNames = ByteArray(0)

        private fun decodeName(offsetKey: Int, seed: Short, lengthKey: Int): String {
            val data = encodedNames
            val last = -(lengthKey * 2)
            var value = 99 - seed * 4
            var index = 3 - offsetKey * 3
            val bytes = ByteArray(1 - lengthKey * 2)
            var position = -1
            while (true) {
                position++
                index++
                bytes[position] = value.toByte()
                if (position == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value += data[index]
            }
        }
    }
}
