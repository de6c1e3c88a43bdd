/*
 * Gathers many small adapters into one class whose behaviour depends on the object held in value,
 * such as a lock, a spring spec, a velocity tracker, a view, an activity, a network log request, a
 * Room query or a FloatArray buffer. Constructors pick kind and fill value, and most methods cast
 * value to the one type they need, so a holder must only receive calls that match how it was
 * built. The companion builds Lottie network cache file names and parses SVG-style path strings
 * into Compose PathNode lists, using a holder's FloatArray as a growable scratch buffer. The cache
 * helpers chain cacheDir, cacheFileName and the file lookups. The two menu hover methods share one
 * handler, where pending posts are keyed by the menu as token.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.pagecache

import storage.SimpleLock

import kotlin.reflect.jvm.internal.impl.types.KotlinType

import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.SupportSQLiteProgram

import imaging.FrameInfo
import imaging.ImageProxy

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import descriptors.ClassifierDescriptor
import descriptors.DeclarationDescriptor
import descriptors.DescriptorVisibility
import descriptors.FunctionCopyBuilder
import descriptors.FunctionDescriptor

import descriptorimpl.ReceiverParameter

import annotations.Annotations

import kotlin.reflect.jvm.internal.impl.name.Name

import errors.ErrorFunctionDescriptor

import app.config2.NoOpSdkCallbacks

import common.AsyncFunction
import common.FutureCallback
import common.Futures
import common.LogRequest

import accessibility.CommandArguments
import accessibility.ViewCommand

import tasks.ViewTask

import velocity.VelocityTracker

import tracking.AxisVelocityTracker

import units.Velocity


import utils.NeighborProvider

import io.reactivex.functions.Function as KeySelector
import io.reactivex.functions.BiConsumer as PairConsumer

import androidx.arch.core.util.Function

import emoji.EmojiCallback
import emoji.EmojiMetadata

import sizing.SizeResolver

import pager.PagerAccessibility

import hover.SubmenuTask

import text.TextChecks

import logging.Logger

import caching.ContextProvider

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.os.Handler
import android.os.SystemClock
import android.text.TextUtils
import android.util.Size
import android.util.TypedValue
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.widget.I0_2
import androidx.camera.camera2.internal.compat.quirk.CaptureSessionOnClosedNotCalledQuirk
import androidx.camera.core.impl.C0_2
import androidx.camera.core.impl.ReadableConfig
import androidx.camera.core.impl.Config
import androidx.compose.animation.core.B_2
import androidx.compose.animation.core.FloatSpringSpec
import androidx.compose.animation.core.p_2
import androidx.compose.ui.graphics.vector.PathNode
import androidx.viewpager2.widget.ViewPager2

import apptentive.com.android.network.HttpNetworkResponse
import apptentive.com.android.network.HttpResponseReader

import coil.compose.AsyncImagePainter

import com.airbnb.lottie.network.FileExtension
import com.google.common.util.concurrent.ListenableFuture

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.ref.WeakReference
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.TreeMap
import java.util.concurrent.locks.ReentrantLock

import kotlin.collections.EmptyList
import kotlin.coroutines.Continuation
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor.Kind
import kotlin.reflect.jvm.internal.impl.descriptors.Modality
import kotlin.text.Charsets

import kotlinx.coroutines.flow.MutableStateFlow

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

import org.json.JSONObject

/**
 * One holder serves many unrelated interfaces; kind records which role value plays. Every method
 * casts value to the type its role needs, so calling a method meant for another kind fails with
 * ClassCastException. Kinds fixed by constructors: 1 ReentrantLock, 2 quirk, 6 FrameInfo, 12
 * activity, 19 FloatSpringSpec, 27 Class.
 */
open class ObjectHolder : SimpleLock, Callback, FunctionCopyBuilder, FutureCallback, NeighborProvider, AsyncFunction, ViewCommand, ReadableConfig, PairConsumer<Any?, Any?>, I0_2, p_2, SupportSQLiteQuery, HttpResponseReader<Any?>, EmojiCallback, SizeResolver {
    /**
     * Fixed at construction; only equals, hashCode and toString branch on it, and only for kind 6.
     */
    @JvmField
    val kind: Int

    /**
     * The object every role casts; it stays mutable because parsePathData swaps in a larger
     * FloatArray when the argument buffer fills.
     */
    @JvmField
    var value: Any? = null

    companion object {
        /**
         * Removes every run of non-word characters, so a/b-c.json becomes abcjson, then keeps name
         * plus extension within 242 characters; with the 13-character lottie_cache_ prefix the
         * whole name stays at most 255. If the extension is .json, the limit is 237. A longer name
         * is replaced by its MD5 digest of 32 hex digits, and only if MD5 is unavailable is it cut
         * to its first 237 characters. Temp names put .temp before the extension.
         */
        @JvmStatic
        fun cacheFileName(filename: String, extension: FileExtension, temp: Boolean): String {
            val ext = if (temp) ".temp" + extension.extension else extension.extension
            var name: String = filename.replace(Regex("\\W+"), "")
            val max: Int = 242 - ext.length
            if (name.length > max) {
                try {
                    val messageDigest = MessageDigest.getInstance("MD5")
                    val bytes: ByteArray = messageDigest.digest(name.toByteArray(Charset.defaultCharset()))
                    val sb = StringBuilder()
                    for (i in bytes.indices) {
                        // %02x on a byte prints its unsigned value, so each of the 16 digest bytes
                        // yields exactly two lowercase hex characters.
                        sb.append(String.format("%02x", bytes[i]))
                    }
                    name = sb.toString()
                } catch (ignored: NoSuchAlgorithmException) {
                    name = name.substring(0, max)
                }
            }
            return "lottie_cache_" + name + ext
        }

        /**
         * pathData.value must already be a non-empty FloatArray, since the first number is stored
         * before any growth check and even Z/z casts it; the grown array stays in the holder for
         * the next call. Each command collects its numbers and then emits nodes in fixed-size
         * groups, dropping leftover values.
         */
        @JvmStatic
        fun parsePathData(pathData: ObjectHolder, pathSequence: String): ArrayList<PathNode> {
            val result = ArrayList<PathNode>()
            var right = pathSequence.length
            var left = 0
            // Every character up to and including the space, such as tabs and newlines, counts as
            // blank here and in the trailing trim.
            while (left < right && pathSequence[left].compareTo(' ') <= 0) {
                left++
            }
            while (right > left && pathSequence[right - 1].compareTo(' ') <= 0) {
                right--
            }
            // Number of values gathered for the current command; it is reset per command except
            // for z/Z, whose case never reads it.
            var count = 0
            while (left < right) {
                var index: Int
                var tag: Char
                // Look for the next command letter; 'e' belongs to number exponents
                do {
                    index = left + 1
                    tag = pathSequence[left]
                    // OR-ing 0x20 folds upper case onto lower case, so one range test of 97..122
                    // accepts both; 'M' (77) becomes 109.
                    val lower = tag.code or 0x20
                    if ((lower - 122) * (lower - 97) <= 0 && lower != 101) {
                        break
                    }
                    // With no command letter before the end, the NUL tag makes the code below emit
                    // nothing, and left then moves to the end so the outer loop stops.
                    if (index >= right) {
                        tag = '\u0000'
                        break
                    }
                    left = index
                } while (true)
                if (tag != '\u0000') {
                    val lower = tag.code or 0x20
                    // z and Z take no numbers, so the number scan is skipped for them.
                    if (lower != 122) {
                        while (index < right && pathSequence[index].compareTo(' ') <= 0) {
                            index++
                        }
                        val isArc = lower == 97
                        count = 0
                        var number: Float
                        do {
                            // Arc flags are single characters that need no separator
                            val packed: Long = if (isArc && 3 <= count && count < 5) {
                                androidx.compose.ui.graphics.vector.b_2.c(index, Math.min(index + 1, right), pathSequence)
                            } else {
                                androidx.compose.ui.graphics.vector.b_2.c(index, right, pathSequence)
                            }
                            // The returned Long carries two results: the high 32 bits are the
                            // index after the number, the low 32 bits the float's raw bits. A NaN
                            // is not stored and ends this command's scan.
                            index = (packed ushr 32).toInt()
                            number = Float.fromBits((packed and 0xffffffffL).toInt())
                            if (!number.isNaN()) {
                                val foo: FloatArray = pathData.value as FloatArray
                                val count_2: Int = count + 1
                                foo[count] = number
                                // The value is written first and the array is doubled once full,
                                // so the next slot always exists; a 4-slot array that receives its
                                // 4th value is copied into an 8-slot array.
                                if (count_2 >= foo.size) {
                                    val foo_2 = FloatArray(count_2 * 2)
                                    pathData.value = foo_2
                                    val size: Int = foo.size
                                    foo.copyInto(foo_2, 0, 0, size)
                                }
                                count = count_2
                            }
                            // Commas and blanks between numbers are skipped so the next parse
                            // starts on the next non-separator character.
                            while (index < right && (pathSequence[index].compareTo(' ') <= 0 || pathSequence[index] == ',')) {
                                index++
                            }
                        } while (index < right && !number.isNaN())
                    }
                    // Read again from pathData.value because the scan may have replaced the array,
                    // leaving the loop's local reference stale.
                    val args: FloatArray = pathData.value as FloatArray
                    when (tag) {
                        'A' -> {
                            // Seven values per arc, the fourth and fifth taken as flags that are
                            // true when non-zero; with count 9 one arc is built and the last two
                            // values are ignored.
                            val last: Int = count - 7
                            var i = 0
                            while (i <= last) {
                                result.add(PathNode.ArcTo(args[i], args[i + 1], args[i + 2], args[i + 3].compareTo(0.0f) != 0, args[i + 4].compareTo(0.0f) != 0, args[i + 5], args[i + 6]))
                                i += 7
                            }
                        }
                        'C' -> {
                            val last: Int = count - 6
                            var i = 0
                            while (i <= last) {
                                result.add(PathNode.CurveTo(args[i], args[i + 1], args[i + 2], args[i + 3], args[i + 4], args[i + 5]))
                                i += 6
                            }
                        }
                        'H' -> {
                            val last: Int = count - 1
                            for (i in 0..last) {
                                result.add(PathNode.HorizontalTo(args[i]))
                            }
                        }
                        'L' -> {
                            // For L1 2 3 the count is 3 and last is 1, so one LineTo(1, 2) is
                            // added and the 3 is dropped.
                            val last: Int = count - 2
                            var i = 0
                            while (i <= last) {
                                result.add(PathNode.LineTo(args[i], args[i + 1]))
                                i += 2
                            }
                        }
                        'M' -> {
                            // The first pair becomes MoveTo and every further pair an implicit
                            // LineTo, so M0 0 5 5 yields MoveTo(0, 0) then LineTo(5, 5); with
                            // fewer than two values nothing is added.
                            val last: Int = count - 2
                            if (last >= 0) {
                                result.add(PathNode.MoveTo(args[0], args[1]))
                                var i = 2
                                while (i <= last) {
                                    result.add(PathNode.LineTo(args[i], args[i + 1]))
                                    i += 2
                                }
                            }
                        }
                        'Q' -> {
                            val last: Int = count - 4
                            var i = 0
                            while (i <= last) {
                                result.add(PathNode.QuadTo(args[i], args[i + 1], args[i + 2], args[i + 3]))
                                i += 4
                            }
                        }
                        'S' -> {
                            val last: Int = count - 4
                            var i = 0
                            while (i <= last) {
                                result.add(PathNode.ReflectiveCurveTo(args[i], args[i + 1], args[i + 2], args[i + 3]))
                                i += 4
                            }
                        }
                        'T' -> {
                            val last: Int = count - 2
                            var i = 0
                            while (i <= last) {
                                result.add(PathNode.ReflectiveQuadTo(args[i], args[i + 1]))
                                i += 2
                            }
                        }
                        'V' -> {
                            val last: Int = count - 1
                            for (i in 0..last) {
                                result.add(PathNode.VerticalTo(args[i]))
                            }
                        }
                        'Z', 'z' -> {
                            result.add(PathNode.Close)
                        }
                        'a' -> {
                            // Lower-case commands mirror the upper-case ones with the Relative
                            // node types, including the implicit RelativeLineTo pairs after m.
                            val last: Int = count - 7
                            var i = 0
                            while (i <= last) {
                                result.add(PathNode.RelativeArcTo(args[i], args[i + 1], args[i + 2], args[i + 3].compareTo(0.0f) != 0, args[i + 4].compareTo(0.0f) != 0, args[i + 5], args[i + 6]))
                                i += 7
                            }
                        }
                        'c' -> {
                            val last: Int = count - 6
                            var i = 0
                            while (i <= last) {
                                result.add(PathNode.RelativeCurveTo(args[i], args[i + 1], args[i + 2], args[i + 3], args[i + 4], args[i + 5]))
                                i += 6
                            }
                        }
                        'h' -> {
                            val last: Int = count - 1
                            for (i in 0..last) {
                                result.add(PathNode.RelativeHorizontalTo(args[i]))
                            }
                        }
                        'l' -> {
                            val last: Int = count - 2
                            var i = 0
                            while (i <= last) {
                                result.add(PathNode.RelativeLineTo(args[i], args[i + 1]))
                                i += 2
                            }
                        }
                        'm' -> {
                            val last: Int = count - 2
                            if (last >= 0) {
                                result.add(PathNode.RelativeMoveTo(args[0], args[1]))
                                var i = 2
                                while (i <= last) {
                                    result.add(PathNode.RelativeLineTo(args[i], args[i + 1]))
                                    i += 2
                                }
                            }
                        }
                        'q' -> {
                            val last: Int = count - 4
                            var i = 0
                            while (i <= last) {
                                result.add(PathNode.RelativeQuadTo(args[i], args[i + 1], args[i + 2], args[i + 3]))
                                i += 4
                            }
                        }
                        's' -> {
                            val last: Int = count - 4
                            var i = 0
                            while (i <= last) {
                                result.add(PathNode.RelativeReflectiveCurveTo(args[i], args[i + 1], args[i + 2], args[i + 3]))
                                i += 4
                            }
                        }
                        't' -> {
                            val last: Int = count - 2
                            var i = 0
                            while (i <= last) {
                                result.add(PathNode.RelativeReflectiveQuadTo(args[i], args[i + 1]))
                                i += 2
                            }
                        }
                        'v' -> {
                            val last: Int = count - 1
                            for (i in 0..last) {
                                result.add(PathNode.RelativeVerticalTo(args[i]))
                            }
                        }
                        else -> throw IllegalArgumentException("Unknown command for: " + tag)
                    }
                }
                // The search for the next command resumes where the number scan stopped.
                left = index
            }
            return result
        }
    }

    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(value: Any?, kind: Int) {
        this.kind = kind
        this.value = value
    }

    /**
     * Holds the lookup result cast to the quirk type, which may be null.
     */
    constructor(quirks: C0_2) {
        this.kind = 2
        this.value = quirks.e(CaptureSessionOnClosedNotCalledQuirk::class.java) as CaptureSessionOnClosedNotCalledQuirk?
    }

    constructor(lock: ReentrantLock) {
        this.kind = 1
        this.value = lock
    }

    /**
     * Kind 23 gets a NoOpSdkCallbacks; every other kind gets a fresh VelocityTracker, which
     * calculateVelocity expects.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            23 -> value = NoOpSdkCallbacks()
            else -> value = VelocityTracker()
        }
    }

    constructor(type: Class<*>) {
        this.kind = 27
        this.value = type
    }

    constructor(rotation: Int, rect: Rect?, size: Size?) {
        this.kind = 6
        this.value = FrameInfo(rotation, rect, size)
    }

    constructor(activity: androidx.activity.ComponentActivity) {
        this.kind = 12
        this.value = activity
    }

    /**
     * The third argument, 0.01, is the spec's visibility threshold; get returns this same spec.
     */
    constructor(dampingRatio: Float, stiffness: Float) {
        this.kind = 19
        this.value = FloatSpringSpec(dampingRatio, stiffness, 0.01f)
    }

    /**
     * Closes the held ImageProxy when the future fails; onSuccess does nothing.
     */
    override fun onFailure(t: Throwable) {
        (value as ImageProxy).close()
    }

    /**
     * Merges the request's params with the sessions loaded for the same reference and saves the
     * result. Sessions are added second, so on a shared key their value replaces the param's, and
     * the TreeMap keeps keys sorted. onResponse reuses this for non-200 codes.
     */
    override fun onFailure(call: Call, e: IOException?) {
        val treeMap = TreeMap<Any?, Any?>()
        val request = value as LogRequest
        treeMap.putAll(request.params as Map<Any?, Any?>)
        val reference = request.reference as WeakReference<*>
        treeMap.putAll(app.push.SessionStore.loadSessions(reference))
        app.push.SessionStore.saveSessions(reference, treeMap, null, null, -1)
    }

    override fun getSql(): String {
        return (value as androidx.room.driver.f_2).b
    }

    /**
     * Each setter of this copy builder ignores its argument and returns this, so any chain of
     * calls ends in build, which returns the held ErrorFunctionDescriptor unchanged.
     */
    override fun setReceiverParameter(receiver: ReceiverParameter?): FunctionCopyBuilder {
        return this
    }

    override fun setReturnType(type: KotlinType): FunctionCopyBuilder {
        return this
    }

    override fun setOwner(owner: DeclarationDescriptor): FunctionCopyBuilder {
        return this
    }

    /**
     * Maps each direct supertype to the original declaration of its classifier and skips those
     * that are not classes. A non-null result of the held object's f replaces the class. Order
     * follows the supertype list.
     */
    override fun getNeighbors(current: Any?): Iterable<*> {
        val customizer = value as kotlin.reflect.jvm.internal.impl.builtins.jvm.b_2
        val supertypes = (current as ClassDescriptor).getTypeConstructor().getSupertypes()
        val result = ArrayList<ClassDescriptor>()
        for (type in supertypes as Iterable<KotlinType>) {
            val declaration: ClassifierDescriptor? = type.getConstructor().getDeclarationDescriptor()
            val original: ClassifierDescriptor? = declaration?.getOriginal()
            val classDescriptor: ClassDescriptor? = original as? ClassDescriptor
            var neighbor: ClassDescriptor? = null
            if (classDescriptor != null) {
                neighbor = customizer.f(classDescriptor) ?: classDescriptor
            }
            if (neighbor != null) {
                result.add(neighbor)
            }
        }
        return result
    }

    override fun setModality(modality: Modality): FunctionCopyBuilder {
        return this
    }

    override fun setSignatureChange(): FunctionCopyBuilder {
        return this
    }

    override fun putUserData(): FunctionCopyBuilder {
        return this
    }

    /**
     * Cancels every callback posted with this menu as token, including the delayed SubmenuTask
     * that n schedules for it.
     */
    override fun M(menu: androidx.appcompat.view.menu.o_2?, item: MenuItem?) {
        (value as androidx.appcompat.view.menu.i_2).f.removeCallbacksAndMessages(menu)
    }

    override fun setKind(kind: Kind): FunctionCopyBuilder {
        return this
    }

    override fun setPreserveSourceElement(): FunctionCopyBuilder {
        return this
    }

    /**
     * maximumVelocity packs the X and Y limits; both must be above zero, and the negated
     * comparison also rejects NaN. Each axis tracker computes its velocity under its own limit,
     * and the two results are packed back in X, Y order.
     */
    fun calculateVelocity(maximumVelocity: Long): Long {
        val tracker = value as VelocityTracker
        if (!(Velocity.getX(maximumVelocity) > 0.0f) || !(Velocity.getY(maximumVelocity) > 0.0f)) {
            throw IllegalArgumentException("maximumVelocity should be a positive value. You specified=" + Velocity.asString(maximumVelocity))
        }
        return androidx.compose.ui.util.packFloats(
            (tracker.xTracker as AxisVelocityTracker).calculateVelocity(Velocity.getX(maximumVelocity)),
            (tracker.yTracker as AxisVelocityTracker).calculateVelocity(Velocity.getY(maximumVelocity))
        )
    }

    /**
     * Only casts, so its sole effect is a ClassCastException when value has another type.
     */
    fun checkValue() {
        value as androidx.compose.runtime.s_2
    }

    /**
     * Tries the final JSON, ZIP, then GZIP names in that order and returns the first that exists,
     * or null. Files written by writeTempCacheFile carry .temp in their names and so never match.
     * Each check calls cacheDir again.
     */
    fun getCachedFile(url: String): File? {
        val file = File(cacheDir(), cacheFileName(url, FileExtension.JSON, false))
        if (file.exists()) {
            return file
        }
        val zipFile = File(cacheDir(), cacheFileName(url, FileExtension.ZIP, false))
        if (zipFile.exists()) {
            return zipFile
        }
        val gzipFile = File(cacheDir(), cacheFileName(url, FileExtension.GZIP, false))
        if (gzipFile.exists()) {
            return gzipFile
        }
        return null
    }

    /**
     * No-op when value is null; input_method is the input method service name.
     */
    fun hideKeyboard() {
        val view = value as View?
        if (view != null) {
            (view.context.getSystemService("input_method") as InputMethodManager)
                .hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Requires value to be a ComponentActivity (kind 12). All lookups share one TypedValue, so
     * each resolveAttribute overwrites the previous result.
     */
    fun resolveTheme() {
        val typedValue = TypedValue()
        val theme: Resources.Theme = (value as androidx.activity.ComponentActivity).theme
        theme.resolveAttribute(2130970775, typedValue, true)
        if (theme.resolveAttribute(2130970773, typedValue, true)) {
            theme.getDrawable(typedValue.resourceId)
        }
        theme.resolveAttribute(2130970404, typedValue, true)
        applyThemeFromAttribute(theme, typedValue)
    }

    /**
     * Returns the lottie_network_cache folder under the app cache directory, first deleting a
     * plain file of that name so mkdirs can create the folder.
     */
    fun cacheDir(): File {
        val context: Context = (value as ContextProvider).context
        val file = File(context.cacheDir, "lottie_network_cache")
        if (file.isFile) {
            file.delete()
        }
        if (!file.exists()) {
            file.mkdirs()
        }
        return file
    }

    /**
     * Switches the activity's theme only when the attribute resolves to a non-zero resource id.
     */
    fun applyThemeFromAttribute(currentTheme: Resources.Theme, typedValue: TypedValue) {
        if (currentTheme.resolveAttribute(2130970223, typedValue, true)) {
            val resourceId = typedValue.resourceId
            if (resourceId != 0) {
                (value as androidx.activity.ComponentActivity).setTheme(resourceId)
            }
        }
    }

    /**
     * For a view that is not a text editor outside edit mode, the target is whatever has focus in
     * its hierarchy; otherwise the view itself takes focus. A missing target falls back to the
     * content root. The task is posted only while the target's window has focus, so a call made
     * earlier does nothing.
     */
    fun showKeyboard() {
        val view = value as View?
        if (view != null) {
            var target: View?
            if (!view.isInEditMode && !view.onCheckIsTextEditor()) {
                target = view.rootView.findFocus()
            } else {
                view.requestFocus()
                target = view
            }
            if (target == null) {
                target = view.rootView.findViewById<View>(android.R.id.content)
            }
            if (target != null && target.hasWindowFocus()) {
                target.post(ViewTask(1, target))
            }
        }
    }

    @Throws(IOException::class)
    fun writeTempCacheFile(url: String, stream: InputStream, extension: FileExtension): File {
        val fileName = cacheFileName(url, extension, true)
        val file = File(cacheDir(), fileName)
        try {
            val output: OutputStream = FileOutputStream(file)
            try {
                val buffer = ByteArray(1024)
                while (true) {
                    val read = stream.read(buffer)
                    if (read == -1) {
                        break
                    }
                    output.write(buffer, 0, read)
                }
                output.flush()
            } finally {
                output.close()
            }
        } finally {
            stream.close()
        }
        return file
    }

    /**
     * Keys each item by the selector's result, so an item whose key is already present replaces
     * the earlier one.
     */
    override fun accept(map: Any?, item: Any?) {
        (map as MutableMap<Any?, Any?>).put((value as KeySelector<Any?, Any?>).apply(item), item)
    }

    /**
     * Runs the function synchronously and wraps its result in an already completed future; an
     * exception from the function reaches the caller instead of the future.
     */
    override fun apply(input: Any?): ListenableFuture<*> {
        return Futures.immediateFuture((value as Function<Any?, Any?>).apply(input))
    }

    override fun build(): FunctionDescriptor {
        return value as ErrorFunctionDescriptor
    }

    /**
     * Kind 6 delegates equality, hash code and text to the held FrameInfo, keeping equals and
     * hashCode in step; other kinds use Any's identity versions.
     */
    override fun equals(other: Any?): Boolean {
        when (kind) {
            6 -> return (value as FrameInfo).equals(other)
            else -> return super.equals(other)
        }
    }

    override fun size(continuation: Continuation<*>): Any? {
        val state: MutableStateFlow = (value as AsyncImagePainter).i
        return kotlinx.coroutines.flow.i_2.s(coil.compose.e_2(state, 0), continuation)
    }

    /**
     * index is ignored; the same FloatSpringSpec is returned for every index.
     */
    override fun get(index: Int): B_2 {
        return value as FloatSpringSpec
    }

    override fun getConfig(): Config {
        return value as Config
    }

    override fun getResult(): Any {
        return this
    }

    override fun hashCode(): Int {
        when (kind) {
            6 -> return (value as FrameInfo).hashCode()
            else -> return super.hashCode()
        }
    }

    override fun setVisibility(visibility: DescriptorVisibility): FunctionCopyBuilder {
        return this
    }

    override fun setTypeParameters(parameters: EmptyList): FunctionCopyBuilder {
        return this
    }

    override fun setAdditionalAnnotations(additionalAnnotations: Annotations): FunctionCopyBuilder {
        return this
    }

    /**
     * Kind 1 only; ReentrantLock counts holds, so each lock needs one unlock from the same thread.
     */
    override fun lock() {
        (value as ReentrantLock).lock()
    }

    override fun setValueParameters(parameters: List<*>): FunctionCopyBuilder {
        return this
    }

    // Opens the submenu that follows the hovered menu after a short delay
    override fun n(menu: androidx.appcompat.view.menu.o_2?, item: androidx.appcompat.view.menu.q_2?) {
        // Clears every pending callback on the shared handler, not just this menu's, then looks
        // for the showing entry whose b is this exact menu instance. If none matches, nothing is
        // posted.
        val popup = value as androidx.appcompat.view.menu.i_2
        val handler: Handler = popup.f
        handler.removeCallbacksAndMessages(null)
        val showing = popup.h
        val size = showing.size
        var index = 0
        while (true) {
            if (index >= size) {
                index = -1
                break
            }
            if (menu === (showing.get(index) as androidx.appcompat.view.menu.h_2).b) {
                break
            }
            index++
        }
        if (index == -1) {
            return
        }
        index++
        val next: androidx.appcompat.view.menu.h_2? = if (index < showing.size) showing.get(index) as androidx.appcompat.view.menu.h_2 else null
        // Passes the entry after the match, or null when it is last. The menu as token lets M
        // cancel the task, which runs 200 ms later on the uptime clock.
        handler.postAtTime(SubmenuTask(this, next, item, menu, 1), menu, SystemClock.uptimeMillis() + 200L)
    }

    /**
     * The body must be a JSON object whose code field parses as an integer. For code 200 with a
     * non-empty body, sessions are merged and saved as in onFailure. Any other code goes to
     * onFailure without an exception. A missing body, bad JSON or a non-numeric code is only
     * logged.
     */
    override fun onResponse(call: Call, response: Response) {
        try {
            val body: String = response.body()!!.string()
            if (JSONObject(body).getString("code").toInt() == 200) {
                val request = value as LogRequest
                if (!TextChecks.isEmpty(body)) {
                    val treeMap = TreeMap<Any?, Any?>()
                    val params = request.params as Map<Any?, Any?>
                    val reference = request.reference as WeakReference<*>
                    treeMap.putAll(params)
                    treeMap.putAll(app.push.SessionStore.loadSessions(reference))
                    app.push.SessionStore.saveSessions(reference, treeMap, null, null, -1)
                    return
                }
                app.push.SessionStore.sendingDisabled = false
                return
            }
            onFailure(call, null)
            return
        } catch (e: Exception) {
            Logger.d("LogResponseHandler", "request failed :" + call.request().toString() + "\t" + e.toString())
            return
        }
    }

    override fun onSuccess(result: Any?) {
    }

    override fun setName(name: Name): FunctionCopyBuilder {
        return this
    }

    /**
     * Computes the next page from the view argument and calls c(item, true) on the held pager only
     * when its r is true; returns true either way.
     */
    override fun perform(view: View, arguments: CommandArguments?): Boolean {
        val pager = view as ViewPager2
        val accessibility = value as PagerAccessibility
        val item = pager.currentItem + 1
        val viewPager = accessibility.viewPager as ViewPager2
        if (viewPager.r) {
            viewPager.c(item, true)
        }
        return true
    }

    /**
     * When start..end equals the held string, state keeps its low two bits and gains 4, so 9
     * becomes 5 and 6 stays 6, and false is returned; any other span returns true. Kotlin's infix
     * and and or evaluate left to right.
     */
    override fun handleEmoji(sequence: CharSequence, start: Int, end: Int, metadata: EmojiMetadata): Boolean {
        if (TextUtils.equals(sequence.subSequence(start, end), value as String?)) {
            metadata.state = metadata.state and 3 or 4
            return false
        }
        return true
    }

    override fun setDropOriginalInContainingParts(): FunctionCopyBuilder {
        return this
    }

    /**
     * An empty body is read as {}, so Gson builds an instance of the held Class instead of
     * returning null; other bodies are decoded as UTF-8.
     */
    override fun read(response: HttpNetworkResponse): Any? {
        val bytes = response.data
        val json = if (bytes.size == 0) "{}" else String(bytes, Charsets.UTF_8)
        return com.google.gson.Gson().fromJson(json, value as Class<*>)
    }

    // Binding types: 1 long, 2 double, 3 string, 4 blob, 5 null
    override fun bindTo(statement: SupportSQLiteProgram) {
        val query = value as androidx.room.driver.f_2
        val length = query.d.size
        // Slot 0 is never bound, matching SQLite's 1-based parameter indices. An unknown type code
        // leaves its slot unbound, and a null string or blob under codes 3 or 4 throws.
        for (index in 1 until length) {
            when (query.d[index]) {
                1 -> statement.bindLong(index, query.e[index])
                2 -> statement.bindDouble(index, query.f[index])
                3 -> statement.bindString(index, query.g[index]!!)
                4 -> statement.bindBlob(index, query.h[index]!!)
                5 -> statement.bindNull(index)
            }
        }
    }

    override fun toString(): String {
        when (kind) {
            6 -> return (value as FrameInfo).toString()
            else -> return super.toString()
        }
    }

    override fun unlock() {
        (value as ReentrantLock).unlock()
    }

    override fun setHiddenToOvercomeSignatureClash(): FunctionCopyBuilder {
        return this
    }

    override fun setHiddenForResolutionEverywhereBesides(): FunctionCopyBuilder {
        return this
    }
}
