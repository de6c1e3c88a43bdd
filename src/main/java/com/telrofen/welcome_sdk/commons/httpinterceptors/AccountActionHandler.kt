/*
 * Holds a pair of byte arrays, data and key, with equality, hashing and text based on their
 * contents. Each instance member also steps two shared companion counters, and several throw
 * NullPointerException when a counter sum has a given parity. The companion's init fills the
 * lookup tables and resets the counters before any instance code runs. toString builds its text
 * from fragments produced by decodeString. decodeString runs through reflected methods fetched
 * from MethodCache, falling back to MethodCache.load when a lookup returns null.
 */
package com.telrofen.welcome_sdk.commons.httpinterceptors

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.obfuscation.runtime.CharCursor
import com.obfuscation.runtime.reflect.MethodCache
import java.lang.reflect.Method
import java.util.Arrays

/**
 * Both arrays are kept as passed in, and the getters return those same array references.
 */
class AccountActionHandler(
    private val data: ByteArray,
    private val key: ByteArray
) {
    /**
     * Returns data after stepping the shared counters; example from the initial state (counterA 0,
     * counterB 1): step 16 gives counterA 16, no throw, then counterB (16 + 111) % 128 = 127.
     */
    fun getData(): ByteArray {
        val step = counterB + 15
        var next = step % 128
        counterA = next
        // Throws only when counterB + 15 is odd, so whether this call succeeds depends on the
        // counter state left by earlier calls on any instance.
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        val result = data
        // Builds on next, which is already reduced mod 128, so counterB stays in 0..127.
        next += 111
        counterB = next % 128
        return result
    }

    /**
     * Stores counterA + 59 reduced mod 128 into counterB before the parity check, so the counter
     * moves even when the call throws.
     */
    fun getKey(): ByteArray {
        val step = counterA + 59
        counterB = step % 128
        // From the initial state counterA is 0, so step is 59, which is odd, and the key is
        // returned.
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return key
    }

    /**
     * Reference identity short-circuits to true; otherwise the classes must match and both arrays
     * must match element by element.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            counterA = (counterB + 45) % 128
            return true
        }
        // Also covers null, since other?.javaClass is then null; an even counterA + 111 throws
        // instead of returning false.
        if (javaClass != other?.javaClass) {
            val step = counterA + 111
            counterB = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return false
        }

        // This cast cannot fail because the class check above has already returned for any other
        // class.
        other as AccountActionHandler

        val step: Int
        // A match requires both arrays; the counter update runs only on the false paths, with a
        // different step for a data mismatch and a key mismatch.
        if (data.contentEquals(other.data)) {
            if (key.contentEquals(other.key)) return true
            step = counterA + 19
        } else {
            step = counterA + 51
        }
        counterB = step % 128
        return false
    }

    /**
     * Combines content hashes, so arrays equal under contentEquals give equal codes, which keeps
     * hashCode consistent with equals.
     */
    override fun hashCode(): Int {
        counterB = (counterA + 119) % 128
        var result = data.contentHashCode()
        // Uses the usual multiply by 31 and add, so swapping data and key generally changes the
        // result.
        result = 31 * result + key.contentHashCode()
        counterA = (counterB + 123) % 128
        return result
    }

    /**
     * Interleaves three decoded fragments with the bracketed element lists from Arrays.toString,
     * in the order fragment, data, fragment, key, fragment.
     */
    override fun toString(): String {
        val dataText = Arrays.toString(data)
        val keyText = Arrays.toString(key)
        // The 78 is only the starting capacity; StringBuilder grows past it if the arrays are
        // long.
        val builder = StringBuilder(78)
        val firstOffset = TextUtils.getOffsetAfter("", 0) + 127
        val firstPart = arrayOfNulls<Any>(1)
        // decodeString writes its result into slot 0 of the one-element array instead of returning
        // it.
        decodeString("", null, firstOffset, null, firstPart)
        val withData = builder.append((firstPart[0] as String).intern()).append(dataText)
        val secondOffset = TextUtils.indexOf("", '0', 0, 0) + 128
        val secondPart = arrayOfNulls<Any>(1)
        decodeString("", null, secondOffset, null, secondPart)
        val withKey = withData.append((secondPart[0] as String).intern()).append(keyText)
        val complexToFloat = TypedValue.complexToFloat(0)
        // Maps the sign of complexToFloat(0) to -1, 0 or 1 before adding 127.
        val thirdOffset = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 127
        val thirdPart = arrayOfNulls<Any>(1)
        decodeString("", null, thirdOffset, null, thirdPart)
        val result = withKey.append(thirdPart[0] as String).toString()
        // The parity check runs after the string is built, so a throw discards the finished
        // result.
        val step = counterA + 77
        counterB = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    companion object {
        /**
         * Filled by initByteTable and read by decodeName; nameTableSize is stored alongside it but
         * is not read by the code here.
         */
        private var nameTable: ByteArray? = null
        private var nameTableSize: Int = 0
        /**
         * When false, decodeString takes the int-code path; it is set true by initCharTable.
         */
        private var decodeFromChars: Boolean = false
        /**
         * Passed through a reflected method in decodeString to derive the key subtracted from each
         * table character.
         */
        private var charTableKey: Int = 0
        private var charTable: CharArray? = null
        /**
         * Set true by initCharTable, which makes decodeString always take the byte path after
         * init.
         */
        private var decodeFromBytes: Boolean = false

        // Counters that drive the branch predicates of the string decoder
        private var decodeCounterA: Int = 0
        private var decodeCounterB: Int = 0
        private var initCounterA: Int = 0
        private var initCounterB: Int = 0

        // Counters that drive the branch predicates of the instance members
        private var counterA: Int = 0
        private var counterB: Int = 0

        /**
         * The order matters: the tables are set up before the counters are reset, and
         * initCharTable runs before the final counter step, giving initCounterB (0 + 125) % 128 =
         * 125.
         */
        init {
            initByteTable()
            decodeCounterA = 0
            decodeCounterB = 1
            initCounterA = 0
            initCounterB = 1
            counterA = 0
            counterB = 1
            initCharTable()
            initCounterB = (initCounterA + 125) % 128
        }

        /**
         * Produces a string of count * 2 + 1 bytes; each byte is the running value, which starts
         * at 118 - base and has the next nameTable byte added after each write.
         */
        private fun decodeName(count: Short, start: Int, base: Byte): String {
            val table = nameTable
            var value = 118 - base
            // With count 0 the size is 1, so the loop writes 118 - base and returns before reading
            // the table at all.
            val size = count * 2 + 1
            var index = 3 - start * 4
            val out = ByteArray(size)
            var position: Int
            // Only a null table adds size to the starting value; after init nameTable is non-null,
            // so this branch is skipped.
            if (table == null) {
                value += size
                position = 0
            } else {
                position = 0
            }
            while (true) {
                val next = position + 1
                index++
                out[position] = value.toByte()
                // The exit test comes right after the write, so the table is read size - 1 times.
                if (next == size) {
                    return java.lang.String(out, 0).toString()
                }
                // Because index starts at 3 - start * 4 and is incremented before this read, the
                // first table byte read is at 4 - start * 4.
                value += table!![index]
                position = next
            }
        }

        /**
         * Public and static, so a later call resets the char table and both mode flags.
         */
        @JvmStatic
        fun initCharTable() {
            charTable = charArrayOf()
            charTableKey = -1519801602
            decodeFromChars = true
            decodeFromBytes = true
        }

        /**
         * Also public and static; calling it again replaces nameTable.
         */
        @JvmStatic
        fun initByteTable() {
            nameTable = byteArrayOf()
            nameTableSize = 48
        }

        /**
         * Decodes an encoded string from bytes, int codes or chars into out[0].
         */
        private fun decodeString(encoded: String?, chars: String?, offset: Int, codes: IntArray?, out: Array<Any?>) {
            // Only one of chars, encoded and codes is used, chosen by the flags below, and that
            // input must be non-null or the !! on it throws.
            val charInput = chars?.toCharArray()
            val byteInput = if (encoded != null) (encoded as java.lang.String).getBytes("") else null
            val cursor = CharCursor()
            var table = charTable
            val intType = java.lang.Integer.TYPE
            // When a char table is present, each entry is first mapped through a reflected
            // int-to-char method into a fresh array, and that array replaces table for the rest of
            // the call.
            if (table != null) {
                val first = decodeCounterA + 69
                decodeCounterB = first % 128
                val length: Int
                val decoded: CharArray
                var index: Int
                // The counter parity chooses whether the mapping starts at entry 0 or entry 1.
                if (first % 2 == 0) {
                    length = table.size
                    decoded = CharArray(length)
                    index = 1
                } else {
                    length = table.size
                    decoded = CharArray(length)
                    index = 0
                }
                // index only advances on the odd-parity branch; the even branch writes and goes to
                // the next iteration without moving it.
                while (index < length) {
                    val step = decodeCounterA + 105
                    decodeCounterB = step % 128
                    if (step % 2 == 0) {
                        val source = table[index]
                        val value: Char = try {
                            val args = arrayOf<Any?>(source.code)
                            // Uses the cached Method if present; otherwise loads it from computed
                            // numbers and a one-byte name from decodeName.
                            var method = MethodCache.lookup(315977898)
                            if (method == null) {
                                val nameBase = TextUtils.getOffsetAfter("", 0) + 1529
                                val nameKey = (TextUtils.getCapsMode("", 0, 0) + 63471).toChar()
                                val nameLength = 20 - KeyEvent.normalizeMetaState(0)
                                method = MethodCache.load(
                                    nameBase, nameKey, nameLength, -789808567,
                                    decodeName(0, 0, 0), arrayOf<Class<*>>(intType)
                                )
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (error: Throwable) {
                            // Rethrows the cause so that failures inside the invoked method
                            // surface as themselves, not as InvocationTargetException.
                            throw error.cause ?: error
                        }
                        decoded[index] = value
                        continue
                    }
                    val source = table[index]
                    val value: Char = try {
                        val args = arrayOf<Any?>(source.code)
                        var method = MethodCache.lookup(315977898)
                        if (method == null) {
                            val minVolume = AudioTrack.getMinVolume()
                            val nameBase = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 1529
                            val nameKey = ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 63471).toChar()
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val nameLength = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 20
                            method = MethodCache.load(
                                nameBase, nameKey, nameLength, -789808567,
                                decodeName(0, 0, 0), arrayOf<Class<*>>(intType)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (error: Throwable) {
                        throw error.cause ?: error
                    }
                    decoded[index] = value
                    index++
                }
                // Later indexing uses the mapped table, not charTable itself, so the stored table
                // is never modified.
                table = decoded
            }
            // The key comes from a reflected int-to-int method applied to charTableKey, is
            // computed once per call, and is shared by every character.
            val tableKey = charTableKey
            val key: Int = try {
                val args = arrayOf<Any?>(tableKey)
                var method = MethodCache.lookup(1162198301)
                if (method == null) {
                    val nameBase = Color.alpha(0) + 1609
                    val nameKey = View.MeasureSpec.getSize(0).toChar()
                    val nameLength = View.resolveSizeAndState(0, 0, 0) + 19
                    method = MethodCache.load(
                        nameBase, nameKey, nameLength, -2021869570,
                        decodeName(0, 0, 1), arrayOf<Class<*>>(intType)
                    )
                }
                (method as Method).invoke(null, *args) as Int
            } catch (error: Throwable) {
                throw error.cause ?: error
            }
            // Reads the input bytes from last to first: output slot p takes byte length - 1 - p,
            // shifted by offset, used as a table index, with key subtracted.
            if (decodeFromBytes) {
                decodeCounterA = (decodeCounterB + 41) % 128
                cursor.length = byteInput!!.size
                val decoded = CharArray(cursor.length)
                cursor.position = 0
                while (true) {
                    val position = cursor.position
                    var limit = cursor.length
                    if (position >= limit) {
                        break
                    }
                    decodeCounterB = (decodeCounterA + 87) % 128
                    limit--
                    decoded[position] = (table!![byteInput[limit - position] + offset].code - key).toChar()
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = cursor
                        args[0] = cursor
                        // The loop never changes cursor.position itself, so this reflected call,
                        // which receives the cursor twice, is what moves it forward and lets the
                        // loop end.
                        var method = MethodCache.lookup(-1155171722)
                        if (method == null) {
                            method = MethodCache.load(
                                -16777119 - Color.rgb(0, 0, 0),
                                (TextUtils.indexOf("", '0', 0, 0) + 1).toChar(), Color.green(0) + 17, 2031906965,
                                "", arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (error: Throwable) {
                        throw error.cause ?: error
                    }
                    decodeCounterB = (decodeCounterA + 119) % 128
                }
                // The result goes only into out[0], and nothing is returned.
                out[0] = String(decoded)
                return
            }
            // The int-code path subtracts offset instead of adding it, and it advances the cursor
            // directly instead of through a reflected call.
            if (!decodeFromChars) {
                cursor.length = codes!!.size
                val decoded = CharArray(cursor.length)
                cursor.position = 0
                while (true) {
                    var position = cursor.position
                    var limit = cursor.length
                    if (position >= limit) {
                        break
                    }
                    limit--
                    decoded[position] = (table!![codes[limit - position] - offset].code - key).toChar()
                    position++
                    cursor.position = position
                }
                out[0] = String(decoded)
                return
            }
            // This char path is reached only when decodeFromBytes is false and decodeFromChars is
            // true.
            cursor.length = charInput!!.size
            val decoded = CharArray(cursor.length)
            cursor.position = 0
            while (true) {
                val position = cursor.position
                var limit = cursor.length
                if (position >= limit) {
                    out[0] = String(decoded)
                    return
                }
                val step = decodeCounterA + 111
                decodeCounterB = step % 128
                // On even parity the index is formed from limit / position and the key is added;
                // on odd parity it mirrors the int-code path, reading in reverse and subtracting
                // the key.
                if (step % 2 == 0) {
                    decoded[position] = (table!![charInput[limit / position].code - offset].code + key).toChar()
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = cursor
                        args[0] = cursor
                        var method = MethodCache.lookup(-1155171722)
                        if (method == null) {
                            val nameBase = 96 - TextUtils.indexOf("", '0', 0, 0)
                            val length = PointF.length(0.0f, 0.0f)
                            method = MethodCache.load(
                                nameBase, (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1).toChar(),
                                16 - MotionEvent.axisFromString(""), 2031906965, "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (error: Throwable) {
                        throw error.cause ?: error
                    }
                } else {
                    limit--
                    decoded[position] = (table!![charInput[limit - position].code - offset].code - key).toChar()
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = cursor
                        args[0] = cursor
                        var method = MethodCache.lookup(-1155171722)
                        if (method == null) {
                            method = MethodCache.load(
                                97 - TextUtils.getOffsetBefore("", 0),
                                TextUtils.getOffsetBefore("", 0).toChar(), TextUtils.indexOf("", '0', 0, 0) + 18,
                                2031906965, "", arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (error: Throwable) {
                        throw error.cause ?: error
                    }
                }
            }
        }
    }
}
