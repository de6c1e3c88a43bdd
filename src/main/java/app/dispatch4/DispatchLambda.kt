/*
 * Packs many small one-argument callbacks into a single Function1 class. Each instance stores
 * three captured values plus an integer kind, and invoke picks a body by kind, then casts the
 * captures and the argument to the types that body expects. The secondary constructors fix the
 * kind for four of the bodies; all other kinds come from the primary constructor, so a caller must
 * pair each kind with captures of the right types or the casts throw ClassCastException. The
 * bodies cover Compose state registration and lifecycle effects, text field editing, key handling
 * and drawing, context menu building, analytics event filling, web view creation and back
 * navigation, and image state substitution, while several simply forward their captures to another
 * function. Between calls, state lives only in the captures, such as the Ref objects read or
 * written by kinds 6, 7, 8 and 14.
 */
package app.dispatch4

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import analytics.EventBuilder
import android.app.RemoteAction
import android.content.Context
import android.graphics.drawable.Drawable
import android.webkit.WebView
import androidx.compose.foundation.gestures.q0_2
import androidx.compose.foundation.gestures.w0_2
import androidx.compose.foundation.lazy.t_2
import androidx.compose.foundation.lazy.v_2
import androidx.compose.foundation.text.KeyCommand
import androidx.compose.foundation.text.P0_2
import androidx.compose.foundation.text.i0_2
import androidx.compose.foundation.text.selection.N_2
import androidx.compose.foundation.text.u0_2
import androidx.compose.foundation.text.x0_2
import androidx.compose.foundation.text.y0_2
import androidx.compose.ui.graphics.m0_2
import androidx.compose.ui.graphics.u_2
import androidx.compose.ui.layout.d0_2
import androidx.compose.ui.text.input.F_2
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.L_2
import androidx.compose.ui.text.input.w_2
import androidx.lifecycle.LifecycleOwner
import androidx.sqlite.SQLiteConnection
import boundsutil.BoundsFactory
import coil3.compose.AsyncImagePainter.State.Error as AsyncImageError
import coil3.compose.AsyncImagePainter.State.Loading as AsyncImageLoading
import coil3.request.NullRequestDataException
import com.braze.BrazeUser
import com.braze.enums.Month
import com.braze.ui.UserJavascriptInterfaceBase
import com.cylanix.container.webview.BackNavigation
import com.cylanix.container.webview.WebHistoryBackNavigation
import com.cylanix.core.libs.accountverification.incode.IncodeVerificationHandler
import com.cylanix.core.libs.accountverification.incode.VerificationResult
import com.cylanix.core.libs.velbevo.analytics.AnalyticsEvent
import com.cylanix.core.libs.wallet.utils.ErrorStatus
import com.cylanix.core.libs.wallet.utils.JsonResponseBuilder
import com.cylanix.core.libs.wallet.utils.PaymentProvider
import com.cylanix.coremodules.config.CoreConfig
import com.cylanix.coremodules.config.contract.Country
import com.cylanix.coremodules.ioc.CoreIoC
import com.cylanix.coremodules.webview.CoreWebView
import com.cylanix.coremodules.webview.WebViewOrigin
import com.cylanix.libs.prirovo.PriroVoWebViewFactory
import com.cylanix.libs.prirovo.utils.JsonExtensions
import com.salesforce.android.smi.common.internal.util.Throttle
import com.salesforce.android.smi.database.room.dao.ConversationEntryDao_Impl
import com.salesforce.android.smi.database.room.dao.PreChatFieldDao_Impl
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.input.InputFieldAttachmentsKt
import com.salesforce.android.smi.ui.internal.screens.form.components.inputs.FormTextInputKt
import contextmenu.ContextMenuData
import contextmenu.ContextMenuSession
import contextmenu.MenuComponent
import contextmenu.MenuItem
import contextmenu.MenuSeparator
import contextmenu.TextClassificationItem
import coreconfig.CustomJurisdiction
import coreconfig.DevelopmentEnvironment
import app.config3.ICoreConfig
import coreconfig.Jurisdiction
import coreconfig.LocalEnvironment
import coreconfig.MarketJurisdiction
import app.config3.ProductionEnvironment
import coreconfig.ProvinceJurisdiction
import app.config3.QaEnvironment
import coreconfig.RegionJurisdiction
import app.config3.StagingEnvironment
import coreconfig.StateJurisdiction
import coreconfig.TerritoryJurisdiction
import drawing.DrawingScope
import drawing.FillStyle
import editing.EditProcessor
import java.util.Locale
import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.reflect.KProperty1
import kotlin.reflect.jvm.isAccessible
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import menubuilder.MenuBuilder
import menubuilder.MenuEntry
import menulambdas.MenuLabelLambda
import org.json.JSONObject
import presenter.PresenterDependencies
import richtext.PackedRange
import richtext.ParagraphSet
import richtext.RichTextRange
import richtext.SpanStyling
import textlambdas.WordTransformLambda
import textstyle.Decoration
import textstyle.NoForeground
import webview.WebViewConfig
import kotlin.reflect.full.memberProperties
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.cancel

/**
 * Single-argument function that runs one of several lambda bodies, chosen by [kind],
 * over the captured values [first], [second] and [third].
 */
class DispatchLambda(
    val first: Any?,
    val kind: Int,
    val second: Any?,
    val third: Any?,
) : Function1<Any?, Any?> {

    /**
     * Builds the scroll body (kind 2). The first argument is the node whose flag and logic scale
     * the delta, the second is the Job cancelled when a delta is not fully consumed, and the third
     * is the scroll scope.
     */
    constructor(
        first: androidx.compose.foundation.gestures.h_2,
        gestureState: w0_2,
        second: Job,
        third: q0_2,
    ) : this(first, 2, second, third)

    /**
     * Builds the placement body (kind 3). The first argument is the state read after placement,
     * and the second and third are the two item lists, placed in that order.
     */
    constructor(
        first: MutableState<Any?>,
        second: ArrayList<*>,
        third: List<*>,
        enabled: Boolean,
    ) : this(first, 3, second, third)

    /**
     * Builds the page-closed analytics body (kind 1). A null jurisdiction makes the body fall back
     * to the one in the current core config snapshot.
     */
    constructor(
        pageName: String,
        dependencies: PresenterDependencies,
        jurisdiction: Jurisdiction?,
    ) : this(pageName, 1, dependencies, jurisdiction) {
        val event = AnalyticsEvent.PAGE_CLOSED
    }

    /**
     * Builds the throttle body (kind 18) with the last two values swapped in storage: value goes
     * to second and throttle to third. The body passes them back to Throttle.a as scope, throttle,
     * value and then the argument.
     */
    constructor(
        scope: CoroutineScope,
        throttle: Throttle,
        value: Any?,
    ) : this(scope, 18, value, throttle)

    /**
     * Chooses the body by kind. Any kind not listed, including negative kinds and kinds above 22,
     * reaches the image state body at the end. Most bodies return Unit, but kinds 0 and 10 return
     * a dispose callback, kind 6 returns a range and kind 16 the new web view. Kinds 11, 12 and 18
     * to 22 return whatever their delegate returns, and the last body returns the possibly
     * replaced state.
     */
    override operator fun invoke(p1: Any?): Any = when (kind) {
        // Registers the registry in third under the key in second when the effect starts. Keys
        // must be unique while registered: registering the same key a second time throws before
        // anything changes.
        0 -> {
            val holder = first as StateHolder
            val registry = third as StateRegistry
            p1 as DisposableEffectScope
            val registries = holder.registries
            if (registries.a(second)) {
                throw IllegalArgumentException("Key $second was used multiple times ")
            }
            // The saved-state entry for this key is removed before the live registry is stored, so
            // the saved map no longer holds an entry for a key that now has a live registry.
            holder.savedStates.remove(second)
            registries.m(second, registry)
            // The returned value is the effect's dispose result. It carries the same holder, key
            // and registry that were used for the registration here.
            DisposeLambda(holder, 0, second, registry)
        }

        // Fills an analytics builder for the page-closed event with fixed site fields and a page
        // name. When a core config snapshot exists, it also adds the jurisdiction fields.
        1 -> {
            val event = AnalyticsEvent.PAGE_CLOSED
            val pageName = first as String
            val dependencies = second as PresenterDependencies
            var jurisdiction = third as Jurisdiction?
            val builder = p1 as EventBuilder
            builder.name = event.eventName()
            val properties = JSONObject()
            // The page name is split on single spaces, each word is passed through
            // WordTransformLambda(3), and the words are rejoined with underscores. For example,
            // "Account Settings" yields two transformed words joined by one "_".
            properties.put(
                "Page Name",
                pageName.split(" ").joinToString("_", transform = WordTransformLambda(3))
            )
            properties.put("Site Version", "native")
            properties.put("Site Platform", "android")
            // If the core config is not registered or the snapshot is null, both jurisdiction
            // fields are skipped. The fixed fields and the modal name are still written.
            val coreConfig = (dependencies.coreIoC as CoreIoC).resolve(ICoreConfig::class.java) as ICoreConfig?
            val snapshot = if (coreConfig != null) (coreConfig as CoreConfig).getCurrentConfig() else null
            if (snapshot != null) {
                // A jurisdiction passed at construction always wins. Only a null one is replaced
                // by the snapshot's jurisdiction.
                if (jurisdiction == null) {
                    jurisdiction = snapshot.jurisdiction
                }
                // If both the passed and the snapshot jurisdictions are null, or the jurisdiction
                // is another subtype, this throws NoWhenBranchMatchedException. The builder's name
                // has already been set at that point, but its properties have not.
                val code = when (jurisdiction) {
                    is StateJurisdiction -> jurisdiction.code
                    is ProvinceJurisdiction -> jurisdiction.code
                    is TerritoryJurisdiction -> jurisdiction.code
                    is RegionJurisdiction -> jurisdiction.code
                    is MarketJurisdiction -> jurisdiction.code
                    is CustomJurisdiction -> jurisdiction.code
                    else -> throw NoWhenBranchMatchedException()
                }
                // A null code is stored as a null Jurisdiction value. Otherwise the code is
                // lowercased with the root locale, so the result does not depend on the device
                // language.
                val lowered = code?.lowercase(Locale.ROOT)
                properties.put("Jurisdiction", lowered?.lowercase(Locale.ROOT))
                // Only the five listed environment types are accepted. Any other environment
                // subtype throws, even though the value chosen below does not depend on the
                // environment.
                when (snapshot.environment) {
                    is ProductionEnvironment, is StagingEnvironment, is QaEnvironment,
                    is DevelopmentEnvironment, is LocalEnvironment -> Unit
                    else -> throw NoWhenBranchMatchedException()
                }
                // every environment resolves to Country.US
                val nationalJurisdiction = when (Country.US.ordinal) {
                    // The country's ordinal picks the value: ordinal 0 gives "usa", ordinal 1
                    // gives "canada", and any other ordinal throws.
                    0 -> "usa"
                    1 -> "canada"
                    else -> throw NoWhenBranchMatchedException()
                }
                properties.put("National Jurisdiction", nationalJurisdiction)
            }
            properties.put("UM Name", "core_modal_presenter")
            // The properties are stored as a JSON string, so later changes to the JSONObject would
            // not reach the builder.
            builder.properties = properties.toString()
            builder.destination = "Amplitude"
            Unit
        }

        // Applies one scroll delta and cancels the captured job when the node does not consume all
        // of it.
        2 -> {
            val node = first as androidx.compose.foundation.gestures.h_2
            val scope = second as Job
            val scrollScope = third as q0_2
            val delta = p1 as Float
            // node.q picks the direction. When it is false, the delta is negated before use and
            // the consumed amount is negated back, so consumed is expressed in the caller's
            // direction.
            val sign = if (node.q) 1.0f else -1.0f
            val scaled = sign * delta
            val logic = node.p
            val offset = logic.e(logic.h(scaled))
            val handler = scrollScope.a
            val consumed = logic.g(logic.e(handler.c(handler.k, offset, 1))) * sign
            // Only magnitudes are compared. For example, delta -10 with consumed -4 gives 4 < 10,
            // so the job is cancelled with a message that names both values.
            if (abs(consumed) < abs(delta)) {
                scope.cancel("Scroll animation cancelled because scroll was not consumed ($consumed < $delta)")
            }
            Unit
        }

        // Places every item from both lists while placement.a is true. Items from the list in
        // second go first, then those from the list in third, each in list order.
        3 -> {
            val state = first as MutableState<Any?>
            val items = second as ArrayList<*>
            val extraItems = third as List<*>
            val placement = p1 as d0_2
            placement.a = true
            for (i in 0 until items.size) {
                (items[i] as t_2).b(placement)
            }
            for (i in 0 until extraItems.size) {
                (extraItems[i] as t_2).b(placement)
            }
            placement.a = false
            // The value is read and discarded after all items are placed; reading it is the only
            // thing this line does.
            state.value
            Unit
        }

        // Keeps a full TextFieldValue state and a plain text state in step, and forwards only text
        // changes to the callback.
        4 -> {
            val onValueChange = first as Function1<Any?, Any?>
            val valueState = second as MutableState<Any?>
            val textState = third as MutableState<Any?>
            val value = p1 as TextFieldValue
            // The full value, including its selection, is always stored, even when the text has
            // not changed.
            valueState.value = value
            // The comparison uses the text state before it is overwritten. Moving the cursor in
            // "abc" keeps the text "abc", so the callback is skipped; typing "d" gives "abcd", and
            // the callback receives that string.
            val unchanged = (textState.value as String?) == value.annotatedString.text
            val annotated = value.annotatedString
            textState.value = annotated.text
            if (!unchanged) {
                onValueChange.invoke(annotated.text)
            }
            Unit
        }

        // Draws a text field's range highlight and then its text onto the draw scope's canvas.
        // Nothing is drawn while the layout result is null.
        5 -> {
            val textState = first as i0_2
            val value = second as TextFieldValue
            val offsetMapping = third as w_2
            val drawScope = p1 as DrawingScope
            val layoutResult = textState.d()
            if (layoutResult != null) {
                val canvas = drawScope.drawContext().canvas()
                // Both ranges are packed values read from states. A range for which
                // PackedRange.isCollapsed is true is not painted.
                val selectionRange = ((textState.A as MutableState<Any?>).value as PackedRange).packedValue
                val highlightRange = ((textState.B as MutableState<Any?>).value as PackedRange).packedValue
                val layout = layoutResult.a
                val paint = textState.y
                val selectionColor = textState.z
                // Only one range is painted: a non-collapsed selection wins, then the highlight,
                // then the value's own selection.
                if (!PackedRange.isCollapsed(selectionRange)) {
                    // The field's own selection range and the value's selection are both painted
                    // with selectionColor; only the highlight branch computes its own color.
                    paint.f(selectionColor)
                    u0_2.a(canvas, selectionRange, offsetMapping, layout, paint)
                } else if (!PackedRange.isCollapsed(highlightRange)) {
                    val color = layout.input.style.color()
                    // 16L is the unspecified color
                    val textColor = if (color != 16L) Color(color) else null
                    val resolved = if (textColor != null) textColor.a else Color.b
                    // The highlight reuses the text color at a fifth of its alpha, so opaque text
                    // with alpha 1.0 gives a highlight alpha of 0.2. An unspecified text color
                    // falls back to Color.b.
                    paint.f(Color.c(Color.e(resolved) * 0.2f, resolved))
                    u0_2.a(canvas, highlightRange, offsetMapping, layout, paint)
                } else if (!PackedRange.isCollapsed(value.selection)) {
                    paint.f(selectionColor)
                    u0_2.a(canvas, value.selection, offsetMapping, layout, paint)
                }
                // The text counts as overflowing when the layout reports width overflow, when the
                // paragraphs exceed their line limit, or when the laid-out height is smaller than
                // the paragraphs' height.
                val overflowsWidth = layout.overflowsWidth()
                // size packs the width in its upper 32 bits and the height in its lower 32 bits.
                // The height test and the clip bounds below unpack it that way.
                val size = layout.size
                val paragraphs = layout.paragraphs
                val overflows = overflowsWidth || paragraphs.exceedsMaxLines ||
                    (size and 0xffffffffL).toInt() < paragraphs.height
                val input = layout.input
                var clip = false
                if (overflows) {
                    // overflow mode 3 draws outside the bounds, so it is never clipped
                    if (input.overflow != 3) {
                        clip = true
                    }
                }
                if (clip) {
                    // The clip rectangle starts at offset 0 and uses the layout's integer width
                    // and height, converted to floats and repacked by their raw bits. For example,
                    // width 200 and height 40 become 200.0f in the upper half and 40.0f in the
                    // lower half.
                    val width = (size shr 32).toInt().toFloat().toRawBits().toLong()
                    val bounds = BoundsFactory.fromOffsetAndSize(
                        0L,
                        ((size and 0xffffffffL).toInt().toFloat().toRawBits().toLong() and 0xffffffffL) or (width shl 32)
                    )
                    canvas.o()
                    u_2.k(canvas, bounds)
                }
                val spanStyle = input.style.spanStyle
                // Missing span attributes fall back to defaults: no decoration, the m0_2.d shadow
                // and a fill draw style.
                val decoration = spanStyle.decoration ?: Decoration.NONE
                val foreground = spanStyle.foreground
                val shadow = spanStyle.shadow ?: m0_2.d
                val drawStyle = spanStyle.drawStyle ?: FillStyle
                try {
                    // A brush takes precedence over a solid color. With NoForeground, the brush
                    // path uses alpha 1.0 and the color path falls back to Color.b.
                    val brush = foreground.brush()
                    if (brush != null) {
                        ParagraphSet.paintWithBrush(
                            paragraphs,
                            canvas,
                            brush,
                            if (foreground !== NoForeground) foreground.alpha() else 1.0f,
                            shadow,
                            decoration,
                            drawStyle
                        )
                    } else {
                        val color = if (foreground !== NoForeground) foreground.color() else Color.b
                        ParagraphSet.paintWithColor(paragraphs, canvas, color, shadow, decoration, drawStyle)
                    }
                } finally {
                    // This runs even when painting throws, so whenever canvas.o() was called for
                    // the clip, canvas.h() follows it.
                    if (clip) {
                        canvas.h()
                    }
                }
            }
            Unit
        }

        // Rewrites the styling of the range that comes right after the target range in a sequence
        // of calls. The shared flag captured in first carries the match state from one call to the
        // next.
        6 -> {
            val previousMatched = first as Ref.BooleanRef
            val target = second as RichTextRange
            val style = third as SpanStyling?
            val range = p1 as RichTextRange
            // The flag tells whether the previous call's range equalled the target. Only the range
            // that follows a match can be replaced.
            val result = if (previousMatched.element) {
                val item = range.item
                val end = range.end
                val start = range.start
                // Replacement needs a SpanStyling item with exactly the target's start and end;
                // any other range is returned unchanged. A null style in third produces a fresh
                // default SpanStyling.
                if (item is SpanStyling && start == target.start && end == target.end) {
                    RichTextRange(
                        start,
                        end,
                        style ?: SpanStyling(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65535)
                    )
                } else {
                    range
                }
            } else {
                range
            }
            // The flag is updated after the result is chosen. For ranges [target, span with the
            // same bounds, other], the second call replaces the span; if the span's range is not
            // equal to the target, the third call sees a false flag and returns "other" as it is.
            previousMatched.element = target == range
            result
        }

        // Applies a batch of edit commands and pushes the result to the session held in the ref,
        // but only while that session is still the current one. It then reports the new value to
        // the callback.
        7 -> {
            val processor = first as EditProcessor
            val onValueChange = second as Function1<Any?, Any?>
            val sessionRef = third as Ref.ObjectRef<*>
            val commands = p1 as List<*>
            val session = sessionRef.element as L_2?
            val newValue = processor.apply(commands)
            // The session is updated only when the ref is non-null and session.a.b.get() still
            // returns an equal session. The callback below runs in either case.
            if (session != null && (session.a.b.get() as L_2?) == session) {
                session.b.d(null, newValue)
            }
            onValueChange.invoke(newValue)
            Unit
        }

        // Handles one key command against the selection state, chosen by the command's ordinal.
        // Reordering the KeyCommand entries would change which branch runs for each command.
        8 -> {
            val command = first as KeyCommand
            val handler = second as y0_2
            val consumed = third as Ref.BooleanRef
            val selection = p1 as N_2
            // Many branches first reset selection.e.a to null and do nothing when the text is
            // empty. Most of ordinals 27 to 42 repeat an earlier branch and then call
            // selection.n(); for example, 29 to 34 repeat 10, 11, 13, 14, 15 and 16, and 37 to 42
            // repeat 4 to 9.
            when (command.ordinal) {
                // Ordinals 0 and 1 mirror each other. A collapsed selection calls g() or k();
                // otherwise the selection collapses to its min or max end, with selection.e()
                // choosing which end.
                0 -> {
                    selection.e.a = null
                    if (selection.g.text.length > 0) {
                        if (PackedRange.isCollapsed(selection.f)) {
                            selection.g()
                        } else if (selection.e()) {
                            val start = PackedRange.min(selection.f)
                            selection.o(start, start)
                        } else {
                            val end = PackedRange.max(selection.f)
                            selection.o(end, end)
                        }
                    }
                }
                1 -> {
                    selection.e.a = null
                    if (selection.g.text.length > 0) {
                        if (PackedRange.isCollapsed(selection.f)) {
                            selection.k()
                        } else if (selection.e()) {
                            val end = PackedRange.max(selection.f)
                            selection.o(end, end)
                        } else {
                            val start = PackedRange.min(selection.f)
                            selection.o(start, start)
                        }
                    }
                }
                // Ordinals 2 and 3 swap which of selection.c() and selection.d() is used,
                // depending on selection.e(). A null offset leaves the selection unchanged.
                2 -> {
                    val cache = selection.e
                    cache.a = null
                    if (selection.g.text.length > 0) {
                        if (selection.e()) {
                            cache.a = null
                            if (selection.g.text.length > 0) {
                                val offset = selection.c()
                                if (offset != null) {
                                    val index = offset.toInt()
                                    selection.o(index, index)
                                }
                            }
                        } else {
                            cache.a = null
                            if (selection.g.text.length > 0) {
                                val offset = selection.d()
                                if (offset != null) {
                                    val index = offset.toInt()
                                    selection.o(index, index)
                                }
                            }
                        }
                    }
                }
                3 -> {
                    val cache = selection.e
                    cache.a = null
                    if (selection.g.text.length > 0) {
                        if (selection.e()) {
                            cache.a = null
                            if (selection.g.text.length > 0) {
                                val offset = selection.d()
                                if (offset != null) {
                                    val index = offset.toInt()
                                    selection.o(index, index)
                                }
                            }
                        } else {
                            cache.a = null
                            if (selection.g.text.length > 0) {
                                val offset = selection.c()
                                if (offset != null) {
                                    val index = offset.toInt()
                                    selection.o(index, index)
                                }
                            }
                        }
                    }
                }
                4 -> selection.h()
                5 -> selection.j()
                6 -> selection.m()
                7 -> selection.l()
                8 -> {
                    selection.e.a = null
                    if (selection.g.text.length > 0) {
                        if (selection.e()) {
                            selection.m()
                        } else {
                            selection.l()
                        }
                    }
                }
                9 -> {
                    selection.e.a = null
                    if (selection.g.text.length > 0) {
                        if (selection.e()) {
                            selection.l()
                        } else {
                            selection.m()
                        }
                    }
                }
                // Ordinals 10 and 11 step by -1 and 1 through selection.f with layout c, and
                // ordinals 13 and 14 step through selection.r with proxy i. Each is skipped when
                // the text is empty or the helper is null, and unlike most branches they leave
                // selection.e.a untouched.
                10 -> {
                    if (selection.g.text.length > 0) {
                        val layout = selection.c
                        if (layout != null) {
                            val offset = selection.f(layout, -1)
                            selection.o(offset, offset)
                        }
                    }
                }
                11 -> {
                    if (selection.g.text.length > 0) {
                        val layout = selection.c
                        if (layout != null) {
                            val offset = selection.f(layout, 1)
                            selection.o(offset, offset)
                        }
                    }
                }
                12, 48 -> Unit
                13 -> {
                    if (selection.g.text.length > 0) {
                        val proxy = selection.i
                        if (proxy != null) {
                            val offset = selection.r(proxy, -1)
                            selection.o(offset, offset)
                        }
                    }
                }
                14 -> {
                    if (selection.g.text.length > 0) {
                        val proxy = selection.i
                        if (proxy != null) {
                            val offset = selection.r(proxy, 1)
                            selection.o(offset, offset)
                        }
                    }
                }
                // Ordinal 15 collapses the selection to 0 and ordinal 16 to the text length; a
                // length of 7 gives o(7, 7). Both do nothing on empty text.
                15 -> {
                    selection.e.a = null
                    if (selection.g.text.length > 0) {
                        selection.o(0, 0)
                    }
                }
                16 -> {
                    selection.e.a = null
                    val annotated = selection.g
                    if (annotated.text.length > 0) {
                        val length = annotated.text.length
                        selection.o(length, length)
                    }
                }
                // Ordinals 17 to 19 call into handler.b and do not touch the selection.
                17 -> handler.b.f(false)
                18 -> handler.b.s()
                19 -> handler.b.h()
                20 -> {
                    // Ordinals 20 to 25 build an edit list from the selection, each with a
                    // different argument, and pass it to handler.a only when it is non-null.
                    val edits = selection.q(androidx.compose.foundation.m(25))
                    if (edits != null) {
                        handler.a(edits)
                    }
                }
                21 -> {
                    val edits = selection.q(androidx.compose.foundation.m(26))
                    if (edits != null) {
                        handler.a(edits)
                    }
                }
                22 -> {
                    val edits = selection.q(androidx.compose.foundation.m(27))
                    if (edits != null) {
                        handler.a(edits)
                    }
                }
                23 -> {
                    val edits = selection.q(androidx.compose.foundation.m(28))
                    if (edits != null) {
                        handler.a(edits)
                    }
                }
                24 -> {
                    val edits = selection.q(androidx.compose.foundation.m(29))
                    if (edits != null) {
                        handler.a(edits)
                    }
                }
                25 -> {
                    val edits = selection.q(x0_2(0))
                    if (edits != null) {
                        handler.a(edits)
                    }
                }
                // Ordinal 26 sets the selection from 0 to the full text length, and does nothing
                // on empty text.
                26 -> {
                    selection.e.a = null
                    val annotated = selection.g
                    if (annotated.text.length > 0) {
                        selection.o(0, annotated.text.length)
                    }
                }
                27 -> {
                    selection.g()
                    selection.n()
                }
                28 -> {
                    selection.k()
                    selection.n()
                }
                29 -> {
                    if (selection.g.text.length > 0) {
                        val layout = selection.c
                        if (layout != null) {
                            val offset = selection.f(layout, -1)
                            selection.o(offset, offset)
                        }
                    }
                    selection.n()
                }
                30 -> {
                    if (selection.g.text.length > 0) {
                        val layout = selection.c
                        if (layout != null) {
                            val offset = selection.f(layout, 1)
                            selection.o(offset, offset)
                        }
                    }
                    selection.n()
                }
                31 -> {
                    if (selection.g.text.length > 0) {
                        val proxy = selection.i
                        if (proxy != null) {
                            val offset = selection.r(proxy, -1)
                            selection.o(offset, offset)
                        }
                    }
                    selection.n()
                }
                32 -> {
                    if (selection.g.text.length > 0) {
                        val proxy = selection.i
                        if (proxy != null) {
                            val offset = selection.r(proxy, 1)
                            selection.o(offset, offset)
                        }
                    }
                    selection.n()
                }
                33 -> {
                    selection.e.a = null
                    if (selection.g.text.length > 0) {
                        selection.o(0, 0)
                    }
                    selection.n()
                }
                34 -> {
                    selection.e.a = null
                    val annotated = selection.g
                    if (annotated.text.length > 0) {
                        val length = annotated.text.length
                        selection.o(length, length)
                    }
                    selection.n()
                }
                35 -> {
                    val cache = selection.e
                    cache.a = null
                    if (selection.g.text.length > 0) {
                        if (selection.e()) {
                            cache.a = null
                            if (selection.g.text.length > 0) {
                                val offset = selection.d()
                                if (offset != null) {
                                    val index = offset.toInt()
                                    selection.o(index, index)
                                }
                            }
                        } else {
                            cache.a = null
                            if (selection.g.text.length > 0) {
                                val offset = selection.c()
                                if (offset != null) {
                                    val index = offset.toInt()
                                    selection.o(index, index)
                                }
                            }
                        }
                    }
                    selection.n()
                }
                36 -> {
                    val cache = selection.e
                    cache.a = null
                    if (selection.g.text.length > 0) {
                        if (selection.e()) {
                            cache.a = null
                            if (selection.g.text.length > 0) {
                                val offset = selection.c()
                                if (offset != null) {
                                    val index = offset.toInt()
                                    selection.o(index, index)
                                }
                            }
                        } else {
                            cache.a = null
                            if (selection.g.text.length > 0) {
                                val offset = selection.d()
                                if (offset != null) {
                                    val index = offset.toInt()
                                    selection.o(index, index)
                                }
                            }
                        }
                    }
                    selection.n()
                }
                37 -> {
                    selection.h()
                    selection.n()
                }
                38 -> {
                    selection.j()
                    selection.n()
                }
                39 -> {
                    selection.m()
                    selection.n()
                }
                40 -> {
                    selection.l()
                    selection.n()
                }
                41 -> {
                    selection.e.a = null
                    if (selection.g.text.length > 0) {
                        if (selection.e()) {
                            selection.m()
                        } else {
                            selection.l()
                        }
                    }
                    selection.n()
                }
                42 -> {
                    selection.e.a = null
                    if (selection.g.text.length > 0) {
                        if (selection.e()) {
                            selection.l()
                        } else {
                            selection.m()
                        }
                    }
                    selection.n()
                }
                // Ordinal 43 collapses the selection to the lower 32 bits of the packed selection
                // f. For example, low bits holding 5 give o(5, 5). It does not call n().
                43 -> {
                    selection.e.a = null
                    if (selection.g.text.length > 0) {
                        val end = (selection.f and 0xffffffffL).toInt()
                        selection.o(end, end)
                    }
                }
                // Ordinals 44 and 45 insert a newline or a tab through handler.a when handler.e is
                // false. Otherwise, 44 stores a computed result in the consumed ref and 45 stores
                // false there.
                44 -> {
                    if (!handler.e) {
                        handler.a(listOf(androidx.compose.ui.text.input.a_2("\n", 1)))
                    } else {
                        consumed.element = handler.a.x.b.r.b(handler.l)
                    }
                }
                45 -> {
                    if (!handler.e) {
                        handler.a(listOf(androidx.compose.ui.text.input.a_2("\t", 1)))
                    } else {
                        consumed.element = false
                    }
                }
                // Ordinal 46 first passes a value built from the selection to handler.h. It then
                // replaces the node in manager.a with its predecessor, pushes that node's value
                // onto manager.b, and subtracts its text length from manager.c; a count of 12 with
                // a 5-character node gives 7. With no predecessor, nothing moves and handler.k is
                // not called.
                46 -> {
                    val undoManager = handler.h
                    undoManager?.a(F_2.a(selection.h, selection.g, selection.f, 4))
                    val manager = handler.h
                    if (manager != null) {
                        var restored: Any? = null
                        val current = manager.a
                        if (current != null) {
                            val previous = current.a
                            if (previous != null) {
                                manager.a = previous
                                manager.c -= current.b.a.text.length
                                val currentValue = current.b
                                val redo = manager.b
                                manager.b = P0_2(redo, currentValue)
                                restored = previous.b
                            }
                        }
                        if (restored != null) {
                            handler.k.invoke(restored)
                        }
                    }
                }
                // Ordinal 47 reverses the node move of 46. It pops the head of manager.b, pushes
                // its value onto manager.a, adds its text length back to manager.c, and passes the
                // value to handler.k. An empty manager.b changes nothing.
                47 -> {
                    val manager = handler.h
                    if (manager != null) {
                        var restored: Any? = null
                        val redo = manager.b
                        if (redo != null) {
                            manager.b = redo.a
                            val redoValue = redo.b
                            val undo = manager.a
                            manager.a = P0_2(undo, redoValue)
                            val length = manager.c
                            manager.c = redoValue.a.text.length + length
                            restored = redo.b
                        }
                        if (restored != null) {
                            handler.k.invoke(restored)
                        }
                    }
                }
                else -> throw NoWhenBranchMatchedException()
            }
            Unit
        }

        // Adds one menu entry per component, in list order, for items, classification entries and
        // separators. Any other component type is skipped.
        9 -> {
            val data = first as ContextMenuData
            val context = second as Context?
            val session = third as ContextMenuSession
            val builder = p1 as MenuBuilder
            val components = data.components
            for (i in 0 until components.size) {
                val component = components[i] as MenuComponent
                if (component is MenuItem) {
                    val label = MenuLabelLambda(component, 6)
                    // A zero icon resource id gives the item no icon.
                    val icon = if (component.iconResId == 0) {
                        null
                    } else {
                        androidx.compose.runtime.internal.a_2(
                            androidx.compose.foundation.text.contextmenu.internal.n_2(component, 0),
                            -1930700965,
                            true
                        )
                    }
                    MenuBuilder.addItem(
                        builder,
                        label,
                        icon,
                        androidx.compose.foundation.text.contextmenu.internal.c_2(1, component, session),
                        6
                    )
                } else if (component is TextClassificationItem) {
                    // Classification entries need a Context, so all of them are dropped when it is
                    // null.
                    if (context != null) {
                        val index = component.actionIndex
                        val classification = component.classification
                        // A negative action index uses the classification itself for the label,
                        // icon and click. An index of 0 or more picks that RemoteAction from the
                        // classification's actions, and an index past the end throws.
                        if (index < 0) {
                            val label = MenuLabelLambda(classification, 7)
                            val drawable: Drawable? = classification.icon
                            val icon = if (drawable != null) {
                                androidx.compose.runtime.internal.a_2(
                                    androidx.compose.foundation.text.contextmenu.internal.n_2(drawable, 1),
                                    -1123224187,
                                    true
                                )
                            } else {
                                null
                            }
                            MenuBuilder.addItem(
                                builder,
                                label,
                                icon,
                                androidx.compose.foundation.text.contextmenu.internal.c_2(3, context, classification),
                                6
                            )
                        } else {
                            val action = classification.actions[index] as RemoteAction
                            // The action at index 0 always gets an icon. Other actions get one
                            // only when RemoteAction.shouldShowIcon() returns true.
                            val isPrimary = index == 0
                            val label = MenuLabelLambda(action, 8)
                            val icon = if (!isPrimary && !action.shouldShowIcon()) {
                                null
                            } else {
                                androidx.compose.runtime.internal.a_2(
                                    androidx.compose.foundation.text.contextmenu.internal.n_2(action, 2),
                                    -1261173016,
                                    true
                                )
                            }
                            MenuBuilder.addItem(
                                builder,
                                label,
                                icon,
                                androidx.compose.foundation.relocation.c_2(action, 7),
                                6
                            )
                        }
                    }
                } else if (component is MenuSeparator) {
                    builder.entries.add(MenuEntry.SEPARATOR)
                }
            }
            Unit
        }

        // Adds a lifecycle observer built from the observer state, a ref created fresh for each
        // effect start, and the callback. It returns a dispose callback carrying the same owner,
        // observer and ref.
        10 -> {
            val owner = first as LifecycleOwner
            val observerState = second as androidx.lifecycle.compose.e_2
            val onEvent = third as Function1<*, *>
            p1 as DisposableEffectScope
            val ref = Ref.ObjectRef<Any?>()
            val observer = androidx.core.view.n_2(observerState, ref, onEvent, 1)
            owner.lifecycle.a(observer)
            DisposeLambda(owner, 3, observer, ref)
        }

        // Kinds 11 and 12 forward their three captures in stored order, plus the user argument, to
        // static helpers and return the helpers' results.
        11 -> UserJavascriptInterfaceBase.j(first as Int?, second as Month?, third as Int?, p1 as BrazeUser)

        12 -> UserJavascriptInterfaceBase.l(first as String?, second as Double?, third as Double?, p1 as BrazeUser)

        // Handles a back press for a web view, but only for WebHistoryBackNavigation. Any other
        // back navigation type, a missing webView member, or a value that is not a WebView does
        // nothing.
        13 -> {
            val backNavigation = first as BackNavigation
            val onBack = second as Function0<*>
            val onExit = third as Function0<*>
            val webView = p1 as CoreWebView
            if (backNavigation is WebHistoryBackNavigation) {
                // the wrapped platform WebView is only reachable through its "webView" member
                val match = webView::class.memberProperties
                    .firstOrNull { (it as KProperty1<*, *>).name == "webView" }
                val property = match as? KProperty1<CoreWebView, *>
                val inner = if (property != null) {
                    // isAccessible lets the reflective read succeed even when the member is not
                    // public.
                    property.isAccessible = true
                    property.get(webView)
                } else {
                    null
                }
                val innerWebView = inner as? WebView
                if (innerWebView != null) {
                    // When the web view has history, onBack runs before goBack(). When it has
                    // none, onExit runs and the web view is left as it is.
                    if (innerWebView.canGoBack()) {
                        onBack.invoke()
                        innerWebView.goBack()
                    } else {
                        onExit.invoke()
                    }
                }
            }
            Unit
        }

        // Completes the optional deferred with the verification payload, then runs the finish
        // callback held in the ref.
        14 -> {
            first as IncodeVerificationHandler
            val deferred = second as CompletableDeferred<Any?>?
            val onFinishedRef = third as Ref.ObjectRef<*>
            val result = p1 as VerificationResult
            if (deferred != null) {
                // If the deferred is already completed, complete() leaves it unchanged and its
                // result is ignored here.
                val payload = result.payload()
                (deferred as CompletableDeferred<Any?>).complete(payload)
            }
            // The callback is read from the ref at call time, so a value set after this lambda was
            // built is the one used. A null callback is skipped.
            val onFinished = onFinishedRef.element as Function0<*>?
            onFinished?.invoke()
            Unit
        }

        // Writes the status, the optional payment provider and the error into the JSON response.
        // put takes the value first and the key second.
        15 -> {
            val status = first as ErrorStatus
            val provider = second as PaymentProvider?
            val error = third as String?
            val json = p1 as JsonResponseBuilder
            json.put(status.code(), "status")
            // The provider key is omitted when no provider is given, while put is called for the
            // error even when it is null.
            if (provider != null) {
                json.put(provider.providerName(), "paymentProvider")
            }
            json.put(error, "error")
            Unit
        }

        // Creates a web view for the context, sets its source and a configuration with the modal
        // origin, and returns the view.
        16 -> {
            val holder = first as PriroVoWebViewFactory
            val src = second as String
            val jurisdictionOverride = third as Jurisdiction?
            val context = p1 as Context

            val view = when (holder.viewFactory.kind) {
                9 -> CoreWebView(context)
                else -> CoreWebView(context)
            }
            view.apply {
                source = src

                // with no jurisdiction passed in, fall back to the one from the core config
                val jurisdiction = jurisdictionOverride ?: run {
                    // The core config is consulted only when no jurisdiction was captured. If it
                    // is not registered, this throws IllegalArgumentException; a null current
                    // config leaves the jurisdiction null.
                    val coreConfig = (holder.coreIoC as CoreIoC).resolve(ICoreConfig::class.java)
                        ?: throw IllegalArgumentException("Please ensure that ICoreConfig is registered on CoreIoC")
                    (coreConfig as CoreConfig).getCurrentConfig()?.jurisdiction
                }
                // The jurisdiction is the only argument here that depends on the captures; every
                // other configuration argument is fixed.
                config = WebViewConfig(
                    null,
                    WebViewOrigin.MODAL,
                    false,
                    false,
                    null,
                    null,
                    null,
                    jurisdiction,
                    null,
                    3669917
                )
            }
        }

        // Fills an analytics builder with the captured name, properties and destination. The
        // properties pass through JsonExtensions.normalize before being turned into a string, and
        // a null destination is stored as it is.
        17 -> {
            val eventName = first as String
            val properties = second as JSONObject
            val destination = third as String?
            val builder = p1 as EventBuilder
            builder.name = eventName
            builder.properties = JsonExtensions.normalize(properties).toString()
            builder.destination = destination
            Unit
        }

        // The second and third captures are passed here in reverse order, matching the swapped
        // storage used by the throttle constructor.
        18 -> Throttle.a(
            first as CoroutineScope,
            third as Throttle,
            second,
            p1
        )

        // Kinds 19 and 20 run a DAO helper on the given connection. Kind 20 passes second before
        // first.
        19 -> ConversationEntryDao_Impl.e(
            first as String,
            second as Int?,
            third as String,
            p1 as SQLiteConnection
        )

        20 -> PreChatFieldDao_Impl.g(
            second as String,
            first as UUID,
            third as PreChatFieldDao_Impl,
            p1 as SQLiteConnection
        )

        // Kinds 21 and 22 forward their captures and the argument unchanged to UI helpers and
        // return the helpers' results.
        21 -> {
            val uriList = first as List<*>
            val handleInputKey = second as Function1<*, *>
            val isDarkTheme = third as MutableState<Any?>
            val lazyListScope = p1 as v_2
            InputFieldAttachmentsKt.c(uriList, handleInputKey, isDarkTheme, lazyListScope)
        }

        22 -> {
            val valueState = first as MutableState<Any?>
            val inputField = second as Input.TextInput
            val onKeyPress = third as Function0<*>
            val state = p1 as TextFieldValue
            FormTextInputKt.d(valueState, inputField, onKeyPress, state)
        }

        else -> {
            // Replaces the painter inside an image request state. A loading state takes the
            // placeholder, an error caused by NullRequestDataException takes the fallback, and any
            // other error takes the error painter. Each swap needs a non-null painter, and all
            // other states are returned unchanged.
            val placeholder = first as Painter?
            val fallback = second as Painter?
            val error = third as Painter?
            var state = p1 as coil3.compose.i_2
            if (state is AsyncImageLoading) {
                if (placeholder != null) {
                    state = AsyncImageLoading(placeholder)
                }
            } else if (state is AsyncImageError) {
                val errorState = state
                // A null-data error never uses the error painter; when fallback is null, that
                // state keeps its own painter.
                if (errorState.a.c is NullRequestDataException) {
                    if (fallback != null) {
                        state = AsyncImageError.b(errorState, fallback)
                    }
                } else if (error != null) {
                    state = AsyncImageError.b(errorState, error)
                }
            }
            state
        }
    }
}
