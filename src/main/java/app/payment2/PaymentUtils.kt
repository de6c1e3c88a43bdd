package app.payment2

import android.hardware.camera2.CameraCharacteristics
import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.logging4.LogEvent2
import com.cylanix.coremodules.events.contract.LogLevel
import eventcontract.EventSpec
import io.sentry.vendor.gson.internal.bind.util.a_2
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.internal.x_2
import androidx.lifecycle.viewmodel.CreationExtras
import java.io.BufferedReader
import java.io.Reader
import java.io.StringWriter
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.ParseException
import java.text.ParsePosition
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone
import kotlin.collections.j_2
import kotlin.reflect.KClass

/**
 * Packs v1 into the high 32 bits and v2 into the low 32, both as raw IEEE bits, so NaN payloads
 * survive. For example, 1f and -1f give 0x3F800000_BF800000.
 */
fun packFloatPair(v1: Float, v2: Float): Long {
    val v1Bits = v1.toRawBits().toLong() shl 32
    // The mask is needed because toLong sign-extends, so a negative v2 would otherwise fill the
    // high half with ones.
    val v2Bits = v2.toRawBits().toLong() and 0xFFFF_FFFF

    return v1Bits or v2Bits
}

fun createJsonReader(json: Json, source: String): x_2 {
    return x_2(source)
}

/**
 * Creates a [String] of [endIndex] elements of this array, starting at [startIndex], written as
 * `[a, b, c]`.
 *
 * An element that is [collection] itself is written as `(this Collection)`.
 */
fun Array<Any?>.arrayToString(
    startIndex: Int,
    endIndex: Int,
    collection: j_2,
): String {
    // This is only an initial capacity guess (one character per element plus separator and
    // brackets); the builder grows as needed.
    return StringBuilder(endIndex * 3 + 2)
            .append("[")
            .apply {
                // endIndex is used as a count, so the elements read are startIndex until
                // startIndex + endIndex.
                for (i in 0 until endIndex) {
                    if (i > 0) append(", ")
                    val e = this@arrayToString[startIndex + i]
                    // The identity check keeps a collection that contains itself from recursing
                    // into its own string form.
                    if (e === collection) append("(this Collection)") else append(e)
                }
            }
            .append("]")
            .toString()
}

/**
 * Calls `action` for each line of this reader.
 *
 * The reader is closed once this operation completes, regardless of whether an exception was
 * thrown or not.
 */
public inline fun BufferedReader.forEachLine(action: (String) -> Unit) {
    // useLines closes the reader even when action throws.
    useLines { lines ->
        lines.forEach {
            action(it)
        }
    }
}

/** Normalizes lens facing integer, will throw if it is outside of the given range. */
fun normalizeLensFacing(lensFacing: Int) =
        when (lensFacing) {
            CameraCharacteristics.LENS_FACING_BACK,
            CameraCharacteristics.LENS_FACING_FRONT,
            CameraCharacteristics.LENS_FACING_EXTERNAL -> lensFacing
            else ->
                    throw IllegalArgumentException(
                            "The given lens facing integer: " +
                                    "$lensFacing can not be recognized."
                    )
        }

/** 返回当前时间的date. */
fun currentDate(): Date {
    // The returned Date is the same instant whatever zone the calendar uses.
    return Calendar.getInstance(a_2.a).time
}

/** 根据给定的毫秒时间戳返回对应的date. */
fun dateFromMillis(millis: Long): Date {
    val cal = Calendar.getInstance(a_2.a)
    cal.timeInMillis = millis
    return cal.time
}

/**
 * 根据给定的 ISO 8601时间戳返回对应的date.
 * timestamp 时间戳。
 */
fun parseIsoTimestamp(timestamp: String): Date {
    try {
        // ParseException is rethrown as IllegalArgumentException, and the original cause is not
        // kept.
        return a_2.c(timestamp, ParsePosition(0))
    } catch (e: ParseException) {
        throw IllegalArgumentException("timestamp is not ISO format $timestamp")
    }
}

/**
 * 根据给定的时间戳返回对应的date.
 * timestamp 单位为秒，保留小数点后3位。
 */
fun parseMillisTimestamp(timestamp: String): Date {
    try {
        // Seconds are truncated toward zero to whole milliseconds, so "1700000000.1239" becomes
        // 1700000000123. toLong keeps only the low 64 bits of a larger value.
        val millisTimestamp =
                BigDecimal(timestamp).setScale(3, RoundingMode.DOWN).movePointRight(3).toLong()
        return dateFromMillis(millisTimestamp)
    } catch (e: NumberFormatException) {
        throw IllegalArgumentException("timestamp is not millis format $timestamp")
    }
}

/** date以ISO 8601格式输出时间戳. */
fun Date.formatIsoDate(): String {
    val tz: TimeZone = a_2.a
    val cal: Calendar = GregorianCalendar(tz, Locale.US)
    cal.time = this
    // That is 23 characters plus 1 or 6. It is only sizing: the suffix is chosen from getOffset
    // below, which can be non-zero when rawOffset is zero.
    val capacity =
            "yyyy-MM-ddThh:mm:ss.SSS".length + if (tz.rawOffset == 0) "Z".length else "+hh:mm".length
    val formatted = StringBuilder(capacity)
    a_2.b(formatted, cal.get(Calendar.YEAR), 4)
    formatted.append('-')
    // Calendar.MONTH is zero-based.
    a_2.b(formatted, cal.get(Calendar.MONTH) + 1, 2)
    formatted.append('-')
    a_2.b(formatted, cal.get(Calendar.DAY_OF_MONTH), 2)
    formatted.append('T')
    a_2.b(formatted, cal.get(Calendar.HOUR_OF_DAY), 2)
    formatted.append(':')
    a_2.b(formatted, cal.get(Calendar.MINUTE), 2)
    formatted.append(':')
    a_2.b(formatted, cal.get(Calendar.SECOND), 2)
    formatted.append('.')
    a_2.b(formatted, cal.get(Calendar.MILLISECOND), 3)
    // This offset is for this instant, so daylight saving is included.
    val offset: Int = tz.getOffset(cal.timeInMillis)
    if (offset != 0) {
        // Milliseconds become minutes, then hours. An offset of -19,800,000 ms gives -330 minutes,
        // which becomes hours 5, minutes 30 and sign '-'.
        val hours = Math.abs(offset / (60 * 1000) / 60)
        val minutes = Math.abs(offset / (60 * 1000) % 60)
        formatted.append(if (offset < 0) '-' else '+')
        a_2.b(formatted, hours, 2)
        formatted.append(':')
        a_2.b(formatted, minutes, 2)
    } else {
        formatted.append('Z')
    }
    return formatted.toString()
}

/**
 * Returns [defaultIfNull] if this nullable [Double] is null, otherwise whether it lies in the unit
 * range `0..1` (not a number is outside of it).
 */
infix fun Double?.isInUnitRange(defaultIfNull: Boolean): Boolean =
        if (this == null) defaultIfNull else !this.isNaN() && this >= 0.0 && this <= 1.0

/**
 * Reads this reader to its end and returns the contents as a `String`.
 *
 * The reader is not closed.
 */
fun Reader.readText(): String {
    val sw = StringWriter()
    val buffer = CharArray(DEFAULT_BUFFER_SIZE)
    // read returns -1 only at end of input.
    var n: Int = this.read(buffer)
    while (n >= 0) {
        sw.write(buffer, 0, n)
        n = this.read(buffer)
    }
    return sw.toString()
}

/**
 * Sets the elements of `array` from `fromIndex` (inclusive) to `toIndex` (exclusive) to null.
 */
fun clearRange(fromIndex: Int, toIndex: Int, array: Array<Any?>) {
    // Does nothing when fromIndex >= toIndex.
    for (i in fromIndex until toIndex) {
        array[i] = null
    }
}

@Composable
fun <VM : ViewModel> obtainViewModel(
    clazz: KClass<VM>,
    viewModelStoreOwner: ViewModelStoreOwner,
    factory: ViewModelProvider.Factory?,
    extras: CreationExtras,
): VM {
    // An explicit factory wins, then the owner's default factory. Extras are not passed in the
    // last branch.
    val provider: ViewModelProvider =
            when {
                factory != null ->
                        ViewModelProvider.create(viewModelStoreOwner.viewModelStore, factory, extras)
                viewModelStoreOwner is HasDefaultViewModelProviderFactory ->
                        ViewModelProvider.create(
                                viewModelStoreOwner.viewModelStore,
                                viewModelStoreOwner.defaultViewModelProviderFactory,
                                extras,
                        )
                else -> ViewModelProvider.create(viewModelStoreOwner)
            }
    // Returns the instance already held in the store for clazz, or creates one.
    return provider[clazz]
}
