/*
 * Packs a two-value call into a zero-argument function so it can be stored and run later. The
 * constructor binds kind, arg1 and arg2, and each invoke picks one branch by kind, casts both
 * values to the types that branch needs and returns its result. Most branches forward straight to
 * a static helper. The others work inline: lazy creation of a single value, a key search through a
 * slot table, a Koin lookup, a guarded state write and folding edits into annotated text. Every
 * kind outside 0 to 28 falls to the last branch, and a value of the wrong type fails with
 * ClassCastException only when invoke runs.
 */
package app.deferred

import androidx.compose.runtime.MutableState
import android.content.ComponentName
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.j_2
import androidx.compose.foundation.lazy.layout.Z_2
import androidx.compose.foundation.text.o0_2
import androidx.compose.runtime.C0_2
import androidx.compose.runtime.M0_2
import androidx.compose.ui.layout.c0_2
import androidx.compose.ui.node.I_2
import androidx.compose.ui.node.k_2
import androidx.compose.ui.text.input.TextFieldValue
import com.braze.enums.Channel
import com.braze.models.response.m
import com.braze.storage.p_2
import com.braze.storage.v_2
import com.braze.support.BrazeImageUtils
import com.braze.support.IntentUtils
import com.braze.support.WebContentUtils
import com.braze.ui.actions.UriAction
import com.braze.ui.actions.brazeactions.BrazeActionParser
import com.braze.ui.actions.brazeactions.steps.StepData
import com.braze.ui.support.ViewUtils
import factory.ResolutionContext
import factory.SingleDefinition
import inspection.CompositionInspector
import inspection.SlotIndex
import inspection.SlotPath
import koincontext.GlobalKoinContext
import kotlin.jvm.internal.Ref
import kotlin.reflect.KProperty
import org.json.JSONArray
import org.json.JSONObject
import org.koin.core.qualifier.Qualifier
import reflection.ClassMappings
import saveable.StateHolder
import saveable.StateRegistry
import textmodel.AnnotatedText
import java.io.File
import java.net.URL

/**
 * Zero-argument callback whose body is chosen by [kind]; [arg1] and [arg2] are the values it was bound to.
 */
class BoundInvoker(val kind: Int, val arg1: Any?, val arg2: Any?) : () -> Any? {
    @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS", "DEPRECATION", "NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    override fun invoke(): Any? {
        // Casts to generic types such as Set<Any?>, Map or Ref.ObjectRef<Any?> check only the raw
        // type because of erasure, so a wrong element type passes here and can fail later inside
        // the callee.
        when (kind) {
            // Kinds 0 to 2 call the same helper name and differ only in the declared type of arg2,
            // which picks the overload at compile time.
            0 -> return com.braze.requests.d_2.a(arg1 as com.braze.requests.d_2, arg2 as JSONObject)
            1 -> return com.braze.requests.d_2.a(arg1 as com.braze.requests.d_2, arg2 as JSONArray)
            2 -> return com.braze.requests.d_2.a(arg1 as com.braze.requests.d_2, arg2 as m)
            3 -> return com.braze.requests.framework.queue.c_2.a(
                arg1 as com.braze.requests.f_2,
                arg2 as com.braze.requests.framework.h_2,
            )
            4 -> return p_2.a(arg1 as Set<Any?>, arg2 as Set<Any?>)
            5 -> return p_2.a(arg1 as Ref.ObjectRef<Any?>, arg2 as p_2)
            6 -> return v_2.a(arg1 as v_2, arg2 as com.braze.models.i_2)
            7 -> return v_2.a(arg1 as v_2, arg2 as Set<Any?>)
            8 -> return BrazeImageUtils.b(arg1 as Uri, arg2 as BitmapFactory.Options)
            9 -> return BrazeImageUtils.t(arg1 as URL, arg2 as BitmapFactory.Options)
            10 -> {
                val message = arg1 as String?
                return BrazeImageUtils.j(arg2 as Exception, message)
            }
            11 -> return IntentUtils.b(arg1 as ComponentName, arg2 as Intent)
            12 -> return WebContentUtils.j(arg1 as File, arg2 as String?)
            // arg1 is passed on uncast, so any value or null is accepted here; only arg2 must be a
            // KProperty.
            13 -> return com.braze.support.delegates.a_2.a(arg1, arg2 as KProperty<*>)
            14 -> return com.braze.triggers.actions.g_2.a(
                arg1 as com.braze.triggers.actions.g_2,
                arg2 as com.braze.triggers.events.b_2,
            )
            15 -> return com.braze.triggers.managers.a_2.a(arg1 as com.braze.triggers.actions.a_2, arg2 as String)
            16 -> return com.braze.triggers.managers.b_2.a(arg1 as String, arg2 as Map<Any?, Any?>)
            17 -> return com.braze.triggers.managers.f_2.a(
                arg1 as com.braze.triggers.events.b_2,
                arg2 as Ref.ObjectRef<Any?>,
            )
            18 -> {
                val it = arg1 as SingleDefinition
                val context = arg2 as ResolutionContext
                // The value is created on the first invoke only; later calls find it set and
                // return Unit without calling create again, so create runs once per
                // SingleDefinition while value stays non-null.
                if (it.value == null) {
                    it.value = it.create(context)
                    return Unit
                }
                return Unit
            }
            19 -> return UriAction.g(arg1 as Uri, arg2 as Bundle?)
            20 -> return BrazeActionParser.j(arg1 as Channel, arg2 as Uri?)
            21 -> return StepData.e(arg1 as IntRange, arg2 as StepData)
            22 -> {
                val composition = (arg1 as CompositionInspector).composition
                val key = arg2
                val slotTable = composition.c
                var location: SlotIndex? = null
                // Look for the key among group values first, then among each group's data slots.
                val reader = slotTable.c()
                try {
                    // Slots are visited in index order, and for each slot the group value is
                    // checked before its data entries, so the first hit wins; for example, a key
                    // held in slot 2 at data index 1 and also as the group value of slot 5 yields
                    // SlotIndex(2, 1).
                    var slot = 0
                    loop@ while (slot < slotTable.b) {
                        if (reader.l(slot)) {
                            val group = reader.n(slot)
                            // Matching is by identity, on the value itself or, when the value is a
                            // C0_2, on its a field; an equal but distinct object does not match.
                            if (group === key || (group as? C0_2)?.a === key) {
                                // A group match records a null data index, and the plain break
                                // leaves the while loop, so the data entries of that slot are not
                                // scanned.
                                location = SlotIndex(slot, null)
                                break
                            }
                        }
                        val groupInfo = reader.b
                        val dataAnchor = M0_2.c(slot, groupInfo)
                        val nextSlot = slot + 1
                        // Data count for this slot: the bound read from the next slot's entry in
                        // groupInfo, or reader.e for the last slot, minus dataAnchor; a result of
                        // zero or less runs no data loop.
                        val dataEnd =
                            (if (nextSlot < reader.c) groupInfo[nextSlot * 5 + 4] else reader.e) - dataAnchor
                        for (dataIndex in 0 until dataEnd) {
                            val referredKey = reader.h(slot, dataIndex)
                            if (referredKey === key || (referredKey as? C0_2)?.a === key) {
                                location = SlotIndex(slot, dataIndex)
                                // The labeled break ends both loops at once with the data index
                                // recorded.
                                break@loop
                            }
                        }
                        slot = nextSlot
                    }
                } finally {
                    reader.c()
                }
                val found = location
                val invalidations: List<Any?>
                if (found != null) {
                    val pathReader = slotTable.c()
                    val path = try {
                        io.sentry.config.a_2.R(pathReader, found.group, found.dataIndex)
                    } finally {
                        pathReader.c()
                    }
                    // The path found for the slot comes first and composition.E() is appended
                    // after it; when nothing matched, SlotPath gets an empty list and E() is not
                    // called.
                    invalidations = path + composition.E()
                } else {
                    invalidations = emptyList()
                }
                return SlotPath(invalidations)
            }
            23 -> {
                val clazz = arg1 as Class<*>
                val qualifier = arg2 as Qualifier?
                val kotlinClass = ClassMappings.kotlinClassOf(clazz)
                // The Java class is mapped to its Kotlin class first, then a started global Koin
                // instance is required, else IllegalStateException; the lookup goes to the root
                // scope with the given qualifier, which may be null, and null as the third
                // argument.
                val koin = GlobalKoinContext.koin
                    ?: throw IllegalStateException("KoinApplication has not been started")
                return koin.scopeRegistry.rootScope.a(kotlinClass, qualifier, null)
            }
            24 -> return ViewUtils.f(arg1 as View, arg2 as ViewGroup)
            25 -> {
                val node = arg1 as j_2
                val measurePolicy = arg2 as I_2
                // node.w is replaced by what node.r.a returns for this measurePolicy; the branch
                // returns Unit, so callers see the effect only through node.w.
                node.w = node.r.a(
                    measurePolicy.a.b(),
                    measurePolicy.layoutDirection,
                    measurePolicy,
                )
                return Unit
            }
            26 -> {
                val group = arg1 as Ref.ObjectRef<Any?>
                // The result travels back through the ObjectRef rather than the return value, so
                // the caller reads group.element after invoke.
                group.element = k_2.h(arg2 as androidx.compose.foundation.I_2, c0_2.a)
                return Unit
            }
            // Each invoke builds a new Z_2, with an empty map as its second argument.
            27 -> return Z_2(arg1 as StateRegistry, emptyMap(), arg2 as StateHolder)
            28 -> {
                val group = arg1 as TextFieldValue
                val state = arg2 as MutableState<Any?>
                // Writes to state only when selection or composition differs, so content that is already equal does
                // not reassign the value.
                if (group.selection != (state.value as TextFieldValue).selection || group.composition != (state.value as TextFieldValue).composition) {
                    // A change only in text, with equal selection and composition, leaves state as
                    // it was; state.value must hold a TextFieldValue, or the cast throws.
                    state.value = group
                    return Unit
                }
                return Unit
            }
            else -> {
                // A null group returns arg2 unchanged, which may itself be null.
                val group = arg1 as androidx.compose.foundation.text.M0_2?
                var result = arg2 as AnnotatedText?
                if (group != null) {
                    // With no pending functions group.b is kept as is; otherwise each entry runs
                    // once, in list order, on a single o0_2 built from group.b, and builder.b
                    // becomes the new text, so with two entries the second sees the builder as the
                    // first left it.
                    val list = group.c
                    val updated: AnnotatedText?
                    if (list.isEmpty()) {
                        updated = group.b
                    } else {
                        val builder = o0_2(group.b)
                        val size = list.size
                        for (index in 0 until size) {
                            ((list[index] as (o0_2) -> Unit).invoke(builder))
                        }
                        updated = builder.b
                    }
                    // group.b is overwritten even when the outcome is null, but a null outcome
                    // returns the original arg2 instead.
                    group.b = updated
                    if (updated != null) {
                        result = updated
                    }
                }
                return result
            }
        }
    }
}
