/*
 * DispatchHolder is a multi-role object: its constructors pick an integer kind and fill two
 * untyped slots, first and second, and each interface method casts those slots to the types its
 * own role expects before forwarding or computing. The roles include Sentry logging gated by
 * SentryOptions, loading debug metadata from assets, stepping over whitespace between word
 * boundaries, RxJava maybe-observer forwarding, camera-session completion, touch-gesture dispatch,
 * accumulation of parse results and encoding names into okio Options. A method called on an
 * instance built for another role fails with ClassCastException at its first cast. There is no
 * shared state beyond the two slots, and no call order is required except that the slots must
 * already hold the expected types.
 */
package app.holder2

import android.content.Context
import android.graphics.Bitmap
import android.hardware.camera2.CameraCaptureSession
import android.util.SparseIntArray
import android.view.MotionEvent
import android.view.View
import android.view.Window
import androidx.compose.runtime.O0_2
import androidx.compose.ui.layout.C_2
import androidx.compose.ui.layout.J_2
import androidx.compose.ui.layout.o0_2
import androidx.compose.ui.layout.p0_2
import androidx.compose.ui.node.G_2
import androidx.core.view.GestureDetectorCompat
import androidx.work.impl.WorkDatabase_Impl
import binding.RootViewHolder
import camera.FutureResultCallback
import capture.SessionCompatParams
import collection.ValueStack
import com.cylanix.coremodules.config.CoreConfig as CoreConfigImpl
import com.cylanix.coremodules.ioc.CoreIoCImpl
import com.google.android.material.card.MaterialCardView
import app.config3.AppDomain
import app.config3.ICoreConfig
import control.PauseCondition
import coreioc.CoreIoC
import decode.BitmapDecodeCallbacks
import device.DeviceServices
import identities.ICoreApiIdentities
import io.reactivex.internal.disposables.DisposableHelper
import io.sentry.ILogger
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.internal.debugmeta.IDebugMetaLoader
import java.io.BufferedInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.util.ArrayList
import java.util.Collections
import java.util.Locale
import java.util.Properties
import java.util.concurrent.atomic.AtomicReference
import metadata.AnnotationArgumentsVisitor
import metadata.BinaryAnnotationVisitor
import naming.ClassIdentifier
import okio.Buffer
import okio.ByteString
import okio.Options
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import parsing.ParsedItem
import parsing.ParsingResult
import pool.BitmapStore
import registry.Feature
import app.rx.disposables.DisposableHandle
import rx.MaybeResultObserver
import segment.BoundaryFinder
import segment.WordBoundaryIterator
import session.SessionState
import source.ElementSource
import stream.ExceptionCatchingStream
import trace.GroupTraceProvider
import types.ResolvedType

class DispatchHolder : GroupTraceProvider, RootViewHolder, o0_2, BinaryAnnotationVisitor, BoundaryFinder,
    MaybeResultObserver<Any?>, ILogger, IDebugMetaLoader, BitmapDecodeCallbacks, FutureResultCallback<Any?> {
    // Selects which of the roles below this instance plays
    val kind: Int
    /**
     * Untyped slots whose meaning depends on kind; every method reinterprets them with an
     * unchecked cast.
     */
    var first: Any? = null
    var second: Any? = null

    /**
     * All other constructors funnel here, storing kind and both slots unchanged.
     */
    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    constructor(coreIoC: CoreIoC, enableParser: coil.disk.i_2) : this(12, coreIoC, enableParser)

    /**
     * Preallocates empty containers by kind: two ValueStack(0) for 7, two SparseIntArray for 9,
     * nothing for 11, and two mutable lists for any other kind, which addResult, addRange and
     * mergeResults then fill.
     */
    constructor(kind: Int) : this(kind, null, null) {
        when (kind) {
            7 -> {
                first = ValueStack(0)
                second = ValueStack(0)
            }
            9 -> {
                first = SparseIntArray()
                second = SparseIntArray()
            }
            11 -> {
                // both slots stay empty
            }
            else -> {
                first = mutableListOf<Any>()
                second = mutableListOf<Any>()
            }
        }
    }

    /**
     * Kind 10 keeps the listener in first and a GestureDetectorCompat wrapping that same listener
     * in second, the layout handleTouchEvent casts to.
     */
    constructor(
        context: Context,
        gestureListener: com.datadog.android.rum.internal.instrumentation.gestures.a_2
    ) : this(10, gestureListener, GestureDetectorCompat(context, gestureListener))

    constructor(database: WorkDatabase_Impl) : this(0, database, DispatchAdapter(database, 3))

    /**
     * Kind 18 prefers the application context, falling back to the given one; loadDebugMeta reads
     * assets from first and logs through second.
     */
    constructor(context: Context, logger: ILogger?) : this(18, context.applicationContext ?: context, logger)

    constructor(session: CameraCaptureSession, params: SessionCompatParams?) : this(23, session, params)

    /**
     * Kind 13 pairs the repository with the device inspector taken from DeviceServices.instance().
     */
    constructor(appSwitchRepository: com.braintreepayments.api.core.d_2) :
        this(13, appSwitchRepository, DeviceServices.instance().deviceInspector)

    constructor(returnType: ResolvedType, valueParameters: List<*>, typeParameters: ArrayList<*>?) :
        this(6, valueParameters, Collections.EMPTY_LIST)

    constructor(state: SessionState?) : this(21, null, state)

    /**
     * Kind 4 keeps the name in first, which toString returns.
     */
    constructor(name: String) : this(4, name, ArrayList<Any?>(0)) {
        val features = Feature.all() as Iterable<Feature>
        ArrayList<Any?>()
        for (feature in features) {
            feature.javaClass
        }
    }

    /**
     * The session goes into first and the camera into second, the reverse of the parameter order,
     * matching how the non-16 branch of onSuccess casts them.
     */
    constructor(
        camera: androidx.camera.camera2.internal.i_2,
        session: androidx.camera.camera2.internal.m
    ) : this(22, session, camera)

    // logging/event - delegates logger
    override fun log(level: SentryLevel, e: Throwable?, s: String, vararg otherArg: Any?) {
        // With no delegate logger the call is dropped silently; otherwise it is forwarded only
        // when isEnabled accepts the level, and the other two overloads follow the same rule.
        val logger = second as ILogger? ?: return
        if (isEnabled(level)) {
            logger.log(level, e, s, *otherArg)
        }
    }

    override fun log(level: SentryLevel, s: String, e: Throwable?) {
        val logger = second as ILogger? ?: return
        if (isEnabled(level)) {
            logger.log(level, s, e)
        }
    }

    override fun log(level: SentryLevel, s: String, vararg otherArgs: Any?) {
        val logger = second as ILogger? ?: return
        if (isEnabled(level)) {
            logger.log(level, s, *otherArgs)
        }
    }

    /**
     * When findSlotState returns an entry, it is passed to state.d with false before the result is
     * produced by state.f from the key in second.
     */
    override fun apply(): p0_2 {
        val state = first as J_2
        val slot = findSlotState()
        if (slot != null) {
            state.d(slot, false)
        }
        return state.f(second)
    }

    /**
     * Items from the delegate in first come last; when reader.v is non-negative, the items built
     * by the helper from the reader at that position are placed before them.
     */
    override fun collectItems(integer: Int?): List<Any?> {
        val result = (first as GroupTraceProvider).collectItems(null)
        val reader = second as O0_2
        val v = reader.v
        if (v < 0) {
            return result
        }
        return (io.sentry.config.a_2.k(reader, integer, v, reader.E(v, reader.b)) as Collection<Any?>) + result
    }

    override fun cancel() {
        val slot = findSlotState()
        if (slot?.f != null) {
            J_2.c(first as J_2, second)
        }
    }

    /**
     * Reads sentry-debug-meta.properties from the app's assets into one Properties object and
     * returns it as a single-element list, or logs and returns null: a missing file at INFO, an
     * I/O failure at ERROR, and a RuntimeException from Properties.load (such as
     * IllegalArgumentException on a malformed escape) at ERROR as a malformed file.
     */
    override fun loadDebugMeta(): List<Properties>? {
        val logger = second as ILogger
        val manager = (first as Context).assets
        try {
            // use closes the stream even though the method returns from inside the block.
            BufferedInputStream(manager.open("sentry-debug-meta.properties")).use { bufferedStream ->
                val properties = Properties()
                properties.load(bufferedStream)
                return Collections.singletonList(properties)
            }
        } catch (e: FileNotFoundException) {
            logger.log(SentryLevel.INFO, e, "%s file was not found.", "sentry-debug-meta.properties")
        } catch (e: IOException) {
            logger.log(SentryLevel.ERROR, "Error getting Proguard UUIDs.", e)
        } catch (e: RuntimeException) {
            logger.log(SentryLevel.ERROR, e, "%s file is malformed.", "sentry-debug-meta.properties")
        }
        return null
    }

    /**
     * Advances boundary by boundary and returns the first boundary whose own character is not
     * whitespace. For example, if the boundaries after 0 in "a  b" were 1 and 3, index 1 is a
     * space so it moves on to 3 and returns 3.
     */
    override fun skipWhitespaceForward(start: Int): Int {
        var index = start
        val source = first as CharSequence
        val iterator = second as WordBoundaryIterator
        while (true) {
            index = iterator.following(index)
            // A boundary at source.length has no character to test, so it counts as running off
            // the end.
            if (index == -1 || index == source.length) return -1
            if (!Character.isWhitespace(source[index])) return index
        }
    }

    /**
     * Like skipWhitespaceForward but walking backwards with preceding, still testing the character
     * at the boundary itself.
     */
    override fun skipWhitespaceDirect(start: Int): Int {
        var index = start
        val source = first as CharSequence
        val iterator = second as WordBoundaryIterator
        while (true) {
            index = iterator.preceding(index)
            if (index == -1) return -1
            if (!Character.isWhitespace(source[index])) return index
        }
    }

    override fun getRoot(): View {
        return first as MaterialCardView
    }

    /**
     * Moves forward but tests the character just before each boundary, so it finds a boundary that
     * ends a non-whitespace run. In "ab  c", a boundary at 2 is preceded by 'b' and is returned.
     */
    override fun skipWhitespaceBackward(start: Int): Int {
        var index = start
        val source = first as CharSequence
        val iterator = second as WordBoundaryIterator
        while (true) {
            index = iterator.following(index)
            if (index == -1) return -1
            if (!Character.isWhitespace(source[index - 1])) return index
        }
    }

    /**
     * True only for a non-null level with debug on and a level at or above the configured
     * diagnostic level; with diagnosticLevel WARNING, ERROR passes and INFO does not, following
     * SentryLevel's declaration order.
     */
    override fun isEnabled(level: SentryLevel?): Boolean {
        val options = first as SentryOptions
        val diagnosticLevel = options.diagnosticLevel
        return level != null && options.isDebug && level.ordinal >= diagnosticLevel.ordinal
    }

    /**
     * Locks the stream object itself, so the assignment of c from the size of a cannot interleave
     * with other code synchronized on that object.
     */
    override fun resetCount() {
        val stream = first as com.bumptech.glide.load.resource.bitmap.a_2
        synchronized(stream) {
            stream.c = stream.a.size
        }
    }

    override fun visitAnnotation(classId: ClassIdentifier, source: ElementSource): AnnotationArgumentsVisitor? {
        return (first as kotlin.reflect.jvm.internal.impl.load.kotlin.a_2).f(classId, source, second as ArrayList<Any?>)
    }

    /**
     * Returns true when findSlotState finds nothing or its entry has no f; otherwise returns
     * f.c().
     */
    override fun l(): Boolean {
        val slot = findSlotState()
        if (slot != null) {
            val composition = slot.f
            if (composition != null) {
                return composition.c()
            }
        }
        return true
    }

    /**
     * The bitmap goes back to the store before the error is thrown so it is not lost on failure;
     * when the wrapped stream recorded no exception this does nothing.
     */
    @Throws(IOException::class)
    override fun rethrowLoadError(bitmap: Bitmap?, callback: BitmapStore) {
        val error = (second as ExceptionCatchingStream).exception
        if (error != null) {
            if (bitmap != null) callback.put(bitmap)
            throw error
        }
    }

    override fun onComplete() {
        (first as MaybeResultObserver<Any?>).onComplete()
    }

    override fun onError(e: Throwable) {
        (first as MaybeResultObserver<Any?>).onError(e)
    }

    /**
     * Failures are ignored for this role.
     */
    override fun onFailure(t: Throwable) {}

    /**
     * Passes the AtomicReference held in second and the new handle to DisposableHelper.e.
     */
    override fun onSubscribe(d: DisposableHandle) {
        DisposableHelper.e(second as AtomicReference<DisposableHandle>, d)
    }

    /**
     * Kind 16 forwards the value to the observer in first. Any other kind treats the slots as the
     * kind-22 pair: it removes the session from camera.q, then checks camera.e's ordinal. Ordinals
     * 1 and 5 go straight to the emptiness check, 6 (or 7 with camera.l nonzero) logs the reopen
     * message first, and any other ordinal returns.
     */
    override fun onSuccess(o: Any?) {
        when (kind) {
            16 -> (first as MaybeResultObserver<Any?>).onSuccess(o)
            else -> {
                val camera = second as androidx.camera.camera2.internal.i_2
                camera.q.remove(first as androidx.camera.camera2.internal.m)
                val ordinal = camera.e.ordinal
                if (ordinal != 1 && ordinal != 5) {
                    if (ordinal != 6 && (ordinal != 7 || camera.l == 0)) {
                        return
                    }
                    camera.x("Camera reopen required. Checking if the current camera can be closed safely.")
                }
                // camera.k is closed only once q holds no sessions, and nulling it keeps a later
                // call from closing it twice.
                if (camera.q.isEmpty()) {
                    if (camera.k != null) {
                        camera.x("closing camera")
                        camera.k.close()
                        camera.k = null
                    }
                }
            }
        }
    }

    /**
     * Passes second to state.j.d and, when that gives a non-null node, passes the node to
     * state.f.d; otherwise returns null. apply, cancel, l and v all start from this result.
     */
    fun findSlotState(): C_2? {
        val state = first as J_2
        val node = state.j.d(second) as G_2?
        if (node != null) {
            return state.f.d(node) as C_2?
        }
        return null
    }

    /**
     * Clears only the SparseIntArray in first, as built for kind 9; second is left unchanged.
     */
    fun clear2() {
        (first as SparseIntArray).clear()
    }

    /**
     * Walks backwards testing the character before each boundary; a boundary at 0 has no such
     * character, so it ends the search with -1.
     */
    override fun skipWhitespaceBack(start: Int): Int {
        var index = start
        val source = first as CharSequence
        val iterator = second as WordBoundaryIterator
        while (true) {
            index = iterator.preceding(index)
            if (index == -1 || index == 0) return -1
            if (!Character.isWhitespace(source[index - 1])) return index
        }
    }

    override fun toString(): String {
        return when (kind) {
            4 -> first as String
            else -> super.toString()
        }
    }

    /**
     * Every event reaches the gesture detector first; the rest runs only on ACTION_UP.
     */
    fun handleTouchEvent(event: MotionEvent) {
        (second as GestureDetectorCompat).a.onTouchEvent(event)
        if (event.actionMasked != MotionEvent.ACTION_UP) return

        val capturer = first as com.datadog.android.rum.internal.instrumentation.gestures.a_2
        val window = capturer.b.get() as Window?
        val decorView = window?.decorView
        val lastTarget = capturer.h
        val hasLastTarget = lastTarget != null

        // With no pending h, capturer.a is called on the decor view with the stored j/k pair and
        // with the event position, and capturer.d receives the result only when both calls return
        // the same non-null value.
        if (!hasLastTarget) {
            if (decorView != null) {
                val hitTarget = capturer.a(decorView, capturer.j, capturer.k)
                val currentTarget = capturer.a(decorView, event.x, event.y)
                if (currentTarget == hitTarget && hitTarget != null) {
                    capturer.d(hitTarget)
                }
            }
        } else {
            val rumMonitor = com.datadog.android.rum.b_2.a(capturer.a)
            val targetView = capturer.i.get() as View?
            if (decorView != null && targetView != null) {
                val attributes = capturer.c(
                    targetView,
                    com.fasterxml.uuid.a_2.x(capturer.e.get() as Context?, targetView.id),
                    event
                )
                com.fasterxml.uuid.a_2.w(capturer.d, targetView)
                // lastTarget is non-null here because this branch runs only when hasLastTarget is
                // true.
                rumMonitor.c(lastTarget!!, attributes)
            }
        }

        // Every ACTION_UP, whichever branch ran, clears i and h and zeroes k and j.
        capturer.i.clear()
        capturer.h = null
        capturer.k = 0f
        capturer.j = 0f
    }

    /**
     * When the slot's f exists and its c() is false, runs f.e(h) with state.a.s set to true and
     * returns that result; in every other case returns true.
     */
    override fun v(h: PauseCondition): Boolean {
        val slot = findSlotState()
        var observer: Function1<Any, Unit>? = null
        val composition = slot?.f
        if (composition != null && !composition.c()) {
            val state = first as J_2
            val snapshot = androidx.compose.runtime.snapshots.h_2.a()
            if (snapshot != null) {
                observer = snapshot.e()
            }
            val previous = androidx.compose.runtime.snapshots.h_2.b(snapshot)
            val result = try {
                val node = state.a
                node.s = true
                val resumed = composition.e(h)
                node.s = false
                resumed
            } finally {
                // Runs even when e throws, so the previous snapshot is always restored.
                androidx.compose.runtime.snapshots.h_2.e(snapshot, previous, observer)
            }
            return result
        }
        return true
    }

    /**
     * The whole list is appended as one element of the ranges list in second, not spread into it.
     */
    fun addRange(ranges: ArrayList<*>) {
        (second as ArrayList<Any?>).add(ranges)
    }

    fun addResult(result: ParsedItem) {
        (first as ArrayList<Any?>).add(result)
    }

    /**
     * Appends results to first and ranges to second, in the same order as addResult and addRange.
     */
    fun mergeResults(parsingResult: ParsingResult) {
        (first as ArrayList<Any?>).addAll(parsingResult.results)
        (second as ArrayList<Any?>).addAll(parsingResult.ranges)
    }

    companion object {
        @JvmStatic
        fun countRows(count: Int, columns: Int): Int {
            var num = 0
            var result = 0
            for (i in 0 until count) {
                num++
                if (num == columns) {
                    num = 0
                    result++
                } else if (num > columns) {
                    num = 1
                    result++
                }
            }
            return if (num + 1 > columns) result + 1 else result
        }

        // Encodes each name as a quoted JSON string and wraps the names with their encoded forms
        @JvmStatic
        fun buildOptions(vararg names: String): DispatchHolder {
            try {
                val strings = arrayOfNulls<ByteString>(names.size)
                val buffer = Buffer()
                for (i in names.indices) {
                    val name = names[i]
                    val replacements = com.airbnb.lottie.parser.moshi.a_2.e
                    buffer.M0(34)
                    val length = name.length
                    var last = 0
                    for (index in 0 until length) {
                        val ch = name[index]
                        val replacement: String?
                        if (ch < '\u0080') {
                            replacement = replacements[ch.code]
                            if (replacement == null) {
                                continue
                            }
                        } else if (ch == '\u2028') {
                            replacement = "\\u2028"
                        } else {
                            if (ch != '\u2029') {
                                continue
                            }
                            replacement = "\\u2029"
                        }
                        if (last < index) {
                            buffer.T0(last, index, name)
                        }
                        buffer.U0(replacement)
                        last = index + 1
                    }
                    if (last < length) {
                        buffer.T0(last, length, name)
                    }
                    buffer.M0(34)
                    // readByte drops the first byte written, so each stored ByteString starts
                    // after the opening quote.
                    buffer.readByte()
                    strings[i] = buffer.Y(buffer.b)
                }
                // The names array is cloned, so later changes to the caller's array do not affect
                // first; second holds the value built by Options.Companion.b from the encoded
                // strings.
                val namesCopy = names.clone()
                return DispatchHolder(3, namesCopy, Options.Companion.b(strings))
            } catch (e: IOException) {
                throw AssertionError(e)
            }
        }
    }
}
