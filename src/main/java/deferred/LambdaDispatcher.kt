/*
 * Wraps one of many deferred calls in a single no-argument callable: each constructor records a
 * branch number in kind plus up to three captured values, and invoke casts those values back and
 * runs the matching branch. The fields are read-only, so the same object can run more than once,
 * and any state change lands in the captured objects, not here. Branches cover composition
 * writing, request queues for bringing content into view, opening a Room database connection, menu
 * item handling, a revenue analytics event, modal queueing and several chat screens. Branches
 * share no state with each other.
 */
package deferred

import androidx.compose.runtime.MutableState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.gestures.w0_2
import androidx.compose.foundation.lazy.layout.I_2
import androidx.compose.foundation.lazy.layout.b0_2
import androidx.compose.foundation.lazy.m
import androidx.compose.foundation.pager.u_2
import androidx.compose.runtime.State
import androidx.compose.runtime.J0_2
import androidx.compose.runtime.O0_2
import androidx.compose.runtime.X_2
import androidx.compose.runtime.p_2
import java.util.concurrent.atomic.AtomicInteger
import androidx.compose.ui.node.NodeCoordinator
import androidx.room.RoomDatabase.JournalMode
import callbacks.QuadCallback
import checks.Errors
import com.braze.configuration.CachedConfigurationProvider
import com.braze.models.inappmessage.IInAppMessage
import com.cylanix.core.libs.velbevo.ModalContentViewModel
import com.cylanix.libs.prirovo.PriroVo
import com.cylanix.libs.prirovo.state.MenuItemState
import com.cylanix.libs.amplitude.domain.AmplitudeAnalyticsImpl
import com.salesforce.android.smi.ui.internal.InternalChatFeedEntry
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.ComposedEntryContainerKt
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.input.ChatFeedInputBarKt
import com.salesforce.android.smi.ui.internal.screens.prechat.PreChatScreenKt
import com.salesforce.android.smi.ui.internal.screens.prechat.PreChatViewMode
import com.salesforce.android.smi.ui.internal.screens.transcriptViewer.TranscriptViewerScreenKt
import control.Action
import app.tracking.events.EventPayload
import app.tracking.events.RevenueAmountField
import geometry.Bounds
import kotlin.jvm.internal.Ref
import kotlin.ranges.IntRange
import layout.ChangeBatch
import layout.TraceSource
import menu.ToggleAction
import org.json.JSONArray
import org.json.JSONObject
import runner.ResponseListener
import androidx.sqlite.SQLiteDriver
import storage.DriverHolder
import trace.TraceFrame
import trace.TraceFrames
import unit.PixelSize
import util.Dimension
import androidx.sqlite.execSQL
import kotlinx.coroutines.CompletableDeferred

/**
 * Shared no-argument callback; [kind] selects which of the captured calls runs on [invoke].
 */
class LambdaDispatcher : () -> Any? {
    /**
     * Branch selector read by invoke; values 0 to 19 have their own branches, and every other
     * value falls to the final branch.
     */
    @JvmField
    val kind: Int
    /**
     * The first captured value; what it must hold depends on kind, and a wrong type only fails
     * with ClassCastException when invoke runs.
     */
    @JvmField
    val first: Any?
    @JvmField
    val third: Any?
    @JvmField
    val second: Any?

    constructor(composer: p_2?, batch: ChangeBatch?, scope: J0_2?, ignored: X_2?) {
        // Fixes kind 9, so the composer, batch and scope land in the slots that branch 9 casts
        // back.
        this.kind = 9
        this.first = composer
        this.second = batch
        this.third = scope
    }

    /**
     * Fixes kind 20, which reaches the final branch; the key goes in third and the value in second
     * because that branch passes them in that order.
     */
    constructor(provider: com.braze.configuration.d_2?, key: String?, value: Any?) {
        this.kind = 20
        this.first = provider
        this.third = key
        this.second = value
    }

    /**
     * General form; the caller must pair kind with values of the types its branch casts to, since
     * nothing is checked here.
     */
    constructor(first: Any?, kind: Int, second: Any?, third: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    @Suppress("CAST_NEVER_SUCCEEDS", "IMPLICIT_CAST_TO_ANY", "USELESS_CAST", "UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (kind) {
            // Kinds 0 to 2 call functions of the same name; the cast on second decides which
            // overload is bound, so the captured value must have that exact type.
            0 -> com.braze.requests.d_2.a(first as com.braze.requests.d_2, second as IInAppMessage, third as String?)

            1 -> com.braze.requests.d_2.a(first as com.braze.requests.d_2, second as JSONArray, third as String?)

            2 -> com.braze.requests.d_2.a(first as com.braze.requests.d_2, second as com.braze.models.response.c_2, third as String?)

            3 -> {
                val anchor = first as androidx.compose.runtime.a_2?
                val writer = second as O0_2
                val traceSource = third as TraceSource
                // With no anchor the writer is not moved; otherwise it is moved by the distance
                // between the anchor's position and writer.t.
                if (anchor != null) {
                    writer.a(writer.c(anchor) - writer.t)
                }
                val writerFrames = io.sentry.config.a_2.k(writer, null, writer.t, null)

                // The key of the writer's last frame becomes the join point for the source frames;
                // with no writer frames it stays null.
                val lastFrame = (writerFrames as List<*>).lastOrNull() as TraceFrame?
                val end = lastFrame?.key

                var sourceFrames = traceSource.frames(end)
                // Only when there is a join key and at least one source frame is the head rebuilt:
                // it keeps its index, takes null as its second value and end as its key, and the
                // rest follow unchanged. Writer frames come first in the result.
                if (end != null && !sourceFrames.isEmpty()) {
                    val headFrame = (sourceFrames as List<*>).first() as TraceFrame
                    val rest = (sourceFrames as Iterable<Any?>).drop(1)
                    sourceFrames = listOf<Any?>(TraceFrame(headFrame.index, null, end)) + rest
                }

                TraceFrames((writerFrames as Collection<Any?>) + (sourceFrames as Iterable<Any?>))
            }

            4 -> {
                val action = first as Action
                val listener = second as ResponseListener
                val ref = third as Ref.IntRef

                // The action runs before the counter is updated, so it still sees the old count.
                action.perform()
                val counter = listener.state as AtomicInteger
                val key = ref.element
                while (true) {
                    val current = counter.get()
                    // Bits 27 to 30 hold a tag; the count drops by one only when the tag equals
                    // ref.element. Example: key 2 and current (2 shl 27) + 5 = 268435461 gives
                    // 268435460, while a different tag leaves the value as it is. The loop retries
                    // until compareAndSet succeeds.
                    if (!counter.compareAndSet(current, if ((current ushr 27 and 0xf) == key) current - 1 else current)) continue
                    else break
                }
                Unit
            }

            5 -> {
                val handler = first as androidx.compose.foundation.gestures.h_2
                val target = second as w0_2
                val request = third as androidx.compose.foundation.gestures.d_2
                val queue = handler.t

                while (true) {
                    // Requests are read from the end of the vector; a request whose bounds are
                    // null, or whose bounds pass R0, is removed and resumed with Unit, and the
                    // first one that fails R0 stops the drain.
                    val vector = queue.a
                    val size = vector.c
                    if (size == 0) break
                    if (size == 0) throw NoSuchElementException("MutableVector is empty.")
                    val bounds = (vector.a[size - 1] as androidx.compose.foundation.gestures.g_2).a.invoke() as Bounds?
                    if (bounds != null && !androidx.compose.foundation.gestures.h_2.R0(handler, bounds, 0L, 0L, 3)) break
                    val remaining = queue.a
                    // The vector is read again here because the one read above may differ from the
                    // one held by the queue now.
                    val continuation = (remaining.k(remaining.c - 1) as androidx.compose.foundation.gestures.g_2).b
                    continuation.resumeWith(Result.success(Unit))
                }
                // The flag u is only cleared when the bounds from s are non-null and pass the same
                // R0 test.
                if (handler.u) {
                    val bounds = handler.s.invoke() as Bounds?
                    if (bounds != null && androidx.compose.foundation.gestures.h_2.R0(handler, bounds, 0L, 0L, 3)) {
                        handler.u = false
                    }
                }

                // Runs after the drain, so Q0 sees only the requests that are still waiting.
                target.e = androidx.compose.foundation.gestures.h_2.Q0(handler, request, 0L)
                Unit
            }

            6 -> {
                val state = first as State<*>
                val listState = second as LazyListState
                val content = third as androidx.compose.foundation.lazy.f_2
                val itemScope = state.value as androidx.compose.foundation.lazy.k_2
                val intervals = (listState.e.e as I_2).value as IntRange
                val nearestRange = b0_2(intervals, itemScope)
                // The item scope and the list's current interval range are read fresh on every
                // call, so the result follows the latest state values.
                m(listState, itemScope, content, nearestRange)
            }

            7 -> {
                val contentState = first as MutableState<Any?>
                val keyState = second as MutableState<Any?>
                val pageCount = third as () -> Any?
                u_2(contentState.value as QuadCallback, keyState.value as ((Int) -> Any)?, (pageCount.invoke() as Number).toInt())
            }

            8 -> {
                val node = first as androidx.compose.foundation.relocation.g_2
                androidx.compose.foundation.relocation.g_2.Q0(
                    node,
                    second as NodeCoordinator?,
                    third as () -> Bounds?,
                    )?.let { bounds ->
                        val scrollHandler = node.o
                        // The zero check comes before any translation, so an offset is never
                        // computed from a zero value of v.
                        if (PixelSize.areEqual(scrollHandler.v, 0L)) {
                            Errors.illegalState("Expected BringIntoViewRequester to not be used before parents are placed.")
                        }
                        // xor flips the sign bit of both packed halves, negating the offset
                        bounds.translate(scrollHandler.T0(bounds, scrollHandler.v, 0L) xor (Long.MIN_VALUE or 0x80000000L))
                    }
            }

            9 -> {
                val composer = first as p_2
                val batch = second as ChangeBatch
                val scope = third as J0_2
                val writer = composer.M
                // Each swapped value is saved first and restored in a finally, innermost first, so
                // batch, scope, o, v and pending return to their old values even when C throws.
                val previousBatch = writer.batch
                try {
                    writer.batch = batch
                    val previousScope = composer.G
                    val previousIntArray = composer.o
                    val previousCollection = composer.v
                    // o and v are cleared only for the call to C and then restored.
                    composer.o = null
                    composer.v = null
                    try {
                        composer.G = scope
                        val previousPending = writer.pending
                        try {
                            writer.pending = false
                            composer.C(null, null)
                            Unit
                        } finally {
                            writer.pending = previousPending
                        }
                    } finally {
                        composer.G = previousScope
                        composer.o = previousIntArray
                        composer.v = previousCollection
                    }
                } finally {
                    writer.batch = previousBatch
                }
            }

            10 -> {
                val room = first as androidx.room.I_2
                val holder = second as DriverHolder
                val databaseName = third as String
                // b is set only while c_2.a runs, so a nested open during that step throws instead
                // of re-entering.
                if (room.b) {
                    throw IllegalStateException("Recursive database initialization detected. Did you try to use the database instance during initialization? Maybe in one of the callbacks?")
                }
                // The connection is opened before the guard is set, so the guard covers only the
                // step that follows.
                val connection = (holder.driver as SQLiteDriver).open(databaseName)
                if (!room.a) {
                    try {
                        room.b = true
                        androidx.room.c_2.a(room, connection)
                    } finally {
                        room.b = false
                    }
                } else {
                    // Write-ahead logging gets synchronous NORMAL; any other journal mode gets
                    // FULL. After that c_2.b runs and the open callback fires, in that order.
                    val pragma = if (room.c.g == JournalMode.WRITE_AHEAD_LOGGING) {
                        "PRAGMA synchronous = NORMAL"
                    } else {
                        "PRAGMA synchronous = FULL"
                    }
                    connection.execSQL(pragma)
                    androidx.room.c_2.b(connection)
                    room.d.onOpen(connection)
                }
                // The connection is returned on both paths.
                connection
            }

            11 -> {
                val callback = first as QuadCallback
                val item = second as MenuItemState
                // The flag is read from the state at call time, so a later change to the state
                // affects the next call.
                val enabled = (third as MutableState<Any?>).value as Boolean
                callback.invoke(enabled, item.key, item.label, item.extras)
                Unit
            }

            12 -> {
                val item = first as MenuItemState
                val function = second as ((MenuItemState) -> Unit)
                val toggleState = third as MutableState<Any?>
                // A null action does nothing. A ToggleAction only flips the stored flag, for
                // example true to false, and never calls function; any other action passes the
                // item to function.
                item.action?.let { if (it is ToggleAction) {
                    val toggled = !(toggleState.value as Boolean)
                    toggleState.value = toggled
                } else {
                    function.invoke(item)
                } }
                Unit
            }

            13 -> {
                val ref = first as Ref.ObjectRef<Any?>
                val deferred = second as CompletableDeferred<Any?>
                val modal = third as ModalContentViewModel
                // The ref is cleared before the modal is queued, and the deferred completes only
                // after that, so anything waiting on it sees both changes.
                ref.element = null
                kotlin.collections.E_2.v(PriroVo.modalQueue, androidx.room.paging.util.b_2(modal, 17))
                (deferred as CompletableDeferred<Any?>).complete(Unit)
                Unit
            }

            14 -> {
                val analytics = first as AmplitudeAnalyticsImpl
                val amount = second as Double
                val productId = third as String?
                val client = analytics.client
                val payload = EventPayload().apply {
                    revenue = amount
                    if (productId != null) {
                        // eventName is set only for a non-null, non-empty product id, so an empty
                        // string adds no $productId key.
                        if (productId.length != 0) {
                            eventName = productId
                        }
                    }
                    properties = kotlin.collections.M_2.p(Dimension.pairOf(analytics.appName, analytics.appId, null))
                }
                val event = RevenueAmountField()
                // A new map is used when the payload has no properties. Example: amount 4.99 and
                // product id "" give $quantity 1 and $price 4.99 with no $productId.
                val properties = payload.properties ?: LinkedHashMap()
                payload.eventName?.let { properties.put("\$productId", it) }
                // Quantity is always 1; the whole amount goes in as the price.
                properties.put("\$quantity", 1)
                properties.put("\$price", payload.revenue)
                event.eventProperties = properties
                client.f(event)
                Unit
            }

            // Kinds 15 to 19 only cast the three values and forward them in slot order.
            15 -> ComposedEntryContainerKt.l(
                first as (Any?) -> Unit,
                second as InternalChatFeedEntry.ComposedEntryModel,
                third as MutableState<Any?>)
            16 -> ChatFeedInputBarKt.b(
                first as ((Any?, Any?) -> Unit),
                second as List<*>,
                third as MutableState<Any?>)
            17 -> PreChatScreenKt.i(first as PreChatViewMode, second as () -> Unit, third as () -> Unit)
            18 -> TranscriptViewerScreenKt.f(first as (Any?, Any?) -> Unit, second as com.salesforce.android.smi.common.api.Result<*>, third as String)
            // Reached by kind 20 and by any kind without its own branch; third is passed before
            // second, matching the kind 20 constructor.
            19 -> com.braze.communication.e_2.a(first as com.braze.requests.util.c_2, second as Map<*, *>, third as JSONObject)
            else -> CachedConfigurationProvider.c(first as com.braze.configuration.d_2, third as String?, second)
        }
    }
}
