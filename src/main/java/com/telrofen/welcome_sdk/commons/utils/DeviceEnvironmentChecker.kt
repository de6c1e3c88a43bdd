/*
 * Gathers four device-environment flags (emulator, hook, virtual environment, root) and turns them
 * into failures according to the SDK configuration. checkEnvironment (suspending) and
 * checkEnvironmentAsync (RxJava) build the same DetectionResults. The first three flags come from
 * static methods looked up in MethodCache; on a cache miss, a companion decoder writes the method
 * name into a one-slot array before resolving. The root flag comes from EnvironmentDetector.
 * throwIfCompromised and verifyResultsAsync take such a result and check every flag against its
 * allow setting in the config.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.content.Context
import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.exceptions.IncodeException
import com.runtime.reflection.cache.MethodCache
import timber.log.Timber
import io.reactivex.Single
import kotlinx.coroutines.flow.first
import java.lang.reflect.Method

/**
 * Holds the config that decides which detections are tolerated, and the Context that is handed to
 * every reflective detection method and to EnvironmentDetector.
 */
internal class DeviceEnvironmentChecker(
    private val sdkConfig: IncodeWelcome.InternalConfig,
    private val context: Context
) {
    /**
     * Every flag defaults to null, and the checks below only fail on an explicit true, so null and
     * false are treated the same.
     */
    data class DetectionResults(
        val hookDetected: Boolean? = null,
        val emulatorDetected: Boolean? = null,
        val rootDetected: Boolean? = null,
        val virtualEnvironmentDetected: Boolean? = null
    ) {
        /**
         * Writes the prefix "Results(" instead of the data class name, so log text differs from
         * the default data class toString.
         */
        override fun toString(): String =
            "Results(hookDetected=" + hookDetected + ", emulatorDetected=" + emulatorDetected +
                ", rootDetected=" + rootDetected + ", virtualEnvironmentDetected=" + virtualEnvironmentDetected + ")"
    }

    /**
     * The first disallowed flag that is true decides which exception is thrown. For example, with
     * nothing allowed and both emulatorDetected and rootDetected true, only
     * EmulatorDetectedException is raised. Returns normally when no disallowed flag is true.
     */
    fun throwIfCompromised(results: DetectionResults) {
        if (!sdkConfig.isEmulatorAllowed() && results.emulatorDetected == true) {
            throw IncodeException.DeviceEnvironmentException.EmulatorDetectedException()
        }
        if (!sdkConfig.isHookAllowed() && results.hookDetected == true) {
            throw IncodeException.DeviceEnvironmentException.HookDetectedException()
        }
        if (!sdkConfig.isVirtualEnvironmentAllowed() && results.virtualEnvironmentDetected == true) {
            throw IncodeException.DeviceEnvironmentException.VirtualEnvironmentDetectedException()
        }
        if (!sdkConfig.isRootAllowed() && results.rootDetected == true) {
            throw IncodeException.DeviceEnvironmentException.RootDetectedException()
        }
    }

    /**
     * On success the Single emits false. Any Exception, from the checks or from the config
     * getters, becomes an error Single instead of being thrown to the caller.
     */
    fun verifyResultsAsync(results: DetectionResults): Single<Boolean> {
        return try {
            throwIfCompromised(results)
            Single.just(false)
        } catch (e: Exception) {
            Single.error(e)
        }
    }

    // Each check resolves its detection method through the reflective method cache;
    // any result other than 1 counts as detected, a VerifyError counts as not detected.
    suspend fun checkEnvironment(): DetectionResults {
        // The primitive int class lets the parameter-type arrays below match methods declared with
        // int parameters rather than Integer.
        val intType = Int::class.java

        val emulatorDetected: Boolean = try {
            // These three arguments line up with the Context, int, int parameter types given to
            // resolve.
            val args = arrayOf<Any?>(context, 1, 4)
            // The cached Method is used when present; otherwise the name is decoded into out[0]
            // and resolve is called with it and the parameter types.
            var method = MethodCache.get(405861461)
            if (method == null) {
                val out = arrayOfNulls<Any>(1)
                decode(-1, 0, 1, out)
                method = MethodCache.resolve(
                    221 - View.MeasureSpec.makeMeasureSpec(0, 0),
                    (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                    View.combineMeasuredStates(0, 0) + 18,
                    -636879178,
                    out[0] as String,
                    arrayOf<Class<*>>(Context::class.java, intType, intType)
                )
            }
            ((method as Method).invoke(null, *args) as Int) != 1
        } catch (e: Throwable) {
            // Method.invoke wraps anything the target throws in InvocationTargetException, so the
            // cause is rethrown to expose it. When there is no cause, e itself is rethrown. Only a
            // VerifyError is logged and mapped to false; any other Throwable, including a
            // ClassCastException from a non-Int result, leaves checkEnvironment.
            try {
                throw e.cause ?: e
            } catch (error: VerifyError) {
                Timber.e(error)
                false
            }
        }

        // Takes two arguments, matching the Context, int parameter list used for this lookup.
        val hookDetected: Boolean = try {
            val args = arrayOf<Any?>(context, 1)
            var method = MethodCache.get(-470185234)
            if (method == null) {
                val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                val out = arrayOfNulls<Any>(1)
                decode(-1, 0, 2, out)
                method = MethodCache.resolve(
                    313 - ExpandableListView.getPackedPositionGroup(0L),
                    (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1).toChar(),
                    19 - TextUtils.getOffsetAfter("", 0),
                    566263821,
                    out[0] as String,
                    arrayOf<Class<*>>(Context::class.java, intType)
                )
            }
            ((method as Method).invoke(null, *args) as Int) != 1
        } catch (e: Throwable) {
            try {
                throw e.cause ?: e
            } catch (error: VerifyError) {
                Timber.e(error)
                false
            }
        }

        // Uses the same resolve-or-cache, invoke and unwrap pattern as the emulator check, with
        // its own cache key and a Context, int signature.
        val virtualEnvironmentDetected: Boolean = try {
            val args = arrayOf<Any?>(context, 1)
            var method = MethodCache.get(1639598779)
            if (method == null) {
                val elapsedNanos = SystemClock.elapsedRealtimeNanos()
                val out = arrayOfNulls<Any>(1)
                decode(-1, 0, 0, out)
                method = MethodCache.resolve(
                    880 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                    ((if (elapsedNanos < 0L) -1 else if (elapsedNanos == 0L) 0 else 1) + 41980).toChar(),
                    (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 19,
                    -1551679400,
                    out[0] as String,
                    arrayOf<Class<*>>(Context::class.java, intType)
                )
            }
            ((method as Method).invoke(null, *args) as Int) != 1
        } catch (e: Throwable) {
            try {
                throw e.cause ?: e
            } catch (error: VerifyError) {
                Timber.e(error)
                false
            }
        }

        // Runs only after the three reflective checks finish. first() suspends until the flow
        // emits and takes that single value; if the flow completes without emitting, it throws
        // NoSuchElementException.
        val rootDetected = EnvironmentDetector.rootDetectedFlow(context).first()

        return DetectionResults(
            hookDetected = hookDetected,
            emulatorDetected = emulatorDetected,
            rootDetected = rootDetected,
            virtualEnvironmentDetected = virtualEnvironmentDetected
        )
    }

    /**
     * The reflective checks run inside flatMap, so they start only after the root Single emits and
     * run on whatever thread delivers that value. An error from the root Single skips them
     * entirely. They use the same cache keys and signatures as checkEnvironment, but names come
     * from decodeForCallback. Throwables escaping the mapper, other than the VerifyError handled
     * locally, are turned into the returned Single's error by RxJava.
     */
    fun checkEnvironmentAsync(): Single<DetectionResults> {
        val rootDetected = EnvironmentDetector.rootDetectedSingle(context)
        return rootDetected.flatMap { isRooted ->
            val intType = Int::class.java

            val emulatorDetected: Boolean = try {
                val args = arrayOf<Any?>(context, 1, 4)
                var method = MethodCache.get(405861461)
                if (method == null) {
                    val out = arrayOfNulls<Any>(1)
                    decodeForCallback(0, 0, 1, out)
                    method = MethodCache.resolve(
                        TextUtils.indexOf("", '0') + 222,
                        View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                        17 - android.os.Process.getGidForName(""),
                        -636879178,
                        out[0] as String,
                        arrayOf<Class<*>>(Context::class.java, intType, intType)
                    )
                }
                ((method as Method).invoke(null, *args) as Int) != 1
            } catch (e: Throwable) {
                // Same unwrapping as the suspending version; the cause of the
                // InvocationTargetException decides whether the flag falls back to false.
                try {
                    throw e.cause ?: e
                } catch (error: VerifyError) {
                    Timber.e(error)
                    false
                }
            }

            val hookDetected: Boolean = try {
                val args = arrayOf<Any?>(context, 1)
                var method = MethodCache.get(-470185234)
                if (method == null) {
                    val threadTime = SystemClock.currentThreadTimeMillis()
                    val out = arrayOfNulls<Any>(1)
                    decodeForCallback(0, 0, 2, out)
                    method = MethodCache.resolve(
                        (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 313,
                        (1 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)).toChar(),
                        19 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                        566263821,
                        out[0] as String,
                        arrayOf<Class<*>>(Context::class.java, intType)
                    )
                }
                ((method as Method).invoke(null, *args) as Int) != 1
            } catch (e: Throwable) {
                try {
                    throw e.cause ?: e
                } catch (error: VerifyError) {
                    Timber.e(error)
                    false
                }
            }

            val virtualEnvironmentDetected: Boolean = try {
                val args = arrayOf<Any?>(context, 1)
                var method = MethodCache.get(1639598779)
                if (method == null) {
                    val out = arrayOfNulls<Any>(1)
                    decodeForCallback(0, 0, 0, out)
                    method = MethodCache.resolve(
                        880 - Color.alpha(0),
                        (View.resolveSizeAndState(0, 0, 0) + 41981).toChar(),
                        19 - (ViewConfiguration.getTapTimeout() shr 16),
                        -1551679400,
                        out[0] as String,
                        arrayOf<Class<*>>(Context::class.java, intType)
                    )
                }
                ((method as Method).invoke(null, *args) as Int) != 1
            } catch (e: Throwable) {
                try {
                    throw e.cause ?: e
                } catch (error: VerifyError) {
                    Timber.e(error)
                    false
                }
            }

            // flatMap needs a Single back, so the already-computed results are wrapped rather than
            // computed lazily.
            Single.just(
                DetectionResults(
                    hookDetected = hookDetected,
                    emulatorDetected = emulatorDetected,
                    rootDetected = isRooted,
                    virtualEnvironmentDetected = virtualEnvironmentDetected
                )
            )
        }
    }

    companion object {
        /**
         * Read only by decode; it is copied into a local before the loop, and a null value would
         * switch decode to a different start value.
         */
        private val decodeTable: ByteArray? = byteArrayOf()
        /**
         * Read only by decodeForCallback, which also handles a null value on a separate path.
         */
        private val callbackDecodeTable: ByteArray? = byteArrayOf()

        // Decodes a method name used by the suspend checks into out[0].
        private fun decode(start: Short, half: Int, offset: Short, out: Array<Any?>) {
            // index starts at start + 4 and is incremented before every read, so the first table
            // entry used is start + 5.
            var index = start + 4
            var value = 100 - offset
            val table = decodeTable
            val doubled = half * 2
            // The output holds 1 - 2*half bytes and the last index is -2*half. For example, half =
            // -1 gives three bytes at indices 0..2.
            val bytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            // position starts at -1 because it is incremented before every write, so the first
            // byte lands at index 0.
            var position = -1
            if (table == null) {
                value += -last
            }
            while (true) {
                index++
                position++
                bytes[position] = value.toByte()
                // The string is built from the filled bytes before any further table read. With
                // half = 0 the loop writes one byte and returns without touching the table.
                if (position == last) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                // The next byte is the current one minus the next table entry, so the output is a
                // running difference over the table.
                value += -table!![index]
            }
        }

        // Decodes a method name used by the Rx checks into out[0].
        private fun decodeForCallback(length: Byte, shift: Short, offset: Int, out: Array<Any?>) {
            var value = 100 - offset
            // The output is length*4 + 1 bytes with the last index length*4. For example, length =
            // 1 gives five bytes at indices 0..4.
            val last = length * 4
            // The table read starts at 4 - 3*shift, and a null table moves the start one entry
            // further along.
            var index = 4 - shift * 3
            val table = callbackDecodeTable
            val bytes = ByteArray(last + 1)
            var position = 0
            if (table == null) {
                value += last
                index++
            }
            while (true) {
                // Unlike decode, position is advanced after the write and the end check. Each
                // following byte adds the next table entry, so with length = 1 and shift = 0 the
                // table is read four times, from index 4 upward.
                bytes[position] = value.toByte()
                if (position == last) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                position++
                value += table!![index]
                index++
            }
        }
    }
}
