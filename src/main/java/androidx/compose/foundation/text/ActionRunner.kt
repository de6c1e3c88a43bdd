/*
 * Bundles twenty-nine small deferred actions into one zero-argument function object, picking the
 * action by the integer kind given at construction. Each branch of invoke casts first and second
 * to the types that kind expects, then calls, clears or reads through them. A caller must pair
 * each kind with arguments of matching types, or the cast throws ClassCastException. Most branches
 * return Unit; the others return what they build or what the called function returns. An instance
 * holds no mutable state of its own, so invoking it again repeats the same action on the same two
 * objects.
 */
package androidx.compose.foundation.text

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.ImageDecoder
import android.net.Uri

import androidx.compose.runtime.MutableState
import java.util.concurrent.atomic.AtomicInteger

import com.braze.Braze
import com.braze.images.DefaultBrazeImageLoader
import com.braze.models.inappmessage.IInAppMessageZippedAssetHtml
import com.braze.push.BrazePushReceiver
import com.braze.ui.inappmessage.utils.BackgroundInAppMessagePreparer
import com.cylanix.core.libs.accountsession.store.AccountSessionStore
import com.cylanix.core.libs.accountsession.usecase.AccountSessionUseCase
import com.cylanix.core.libs.velbevo.ModalCoordinator
import com.cylanix.libs.prirovo.state.PriroVoState
import com.cylanix.libs.prirovo.ui.viewmodel.PriroVoViewModel
import com.cylanix.libs.prirovo.utils.PriroVoPreferenceListener
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.CitationsFooterKt
import com.salesforce.android.smi.ui.internal.screens.form.components.FormMessageSectionKt
import com.salesforce.android.smi.ui.internal.screens.form.components.inputs.FormOptionPickerKt
import com.salesforce.android.smi.ui.internal.screens.transcriptViewer.TranscriptViewerScreenKt

import java.nio.Buffer
import java.nio.ByteBuffer

import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass
import kotlin.text.Regex

import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.internal.JsonException

import okio.Okio

/**
 * Kinds 0 to 28 each have their own branch. Any other value falls to the final else branch, so no
 * kind ever makes invoke return without running something.
 */
class ActionRunner(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Function0<Any?> {
    /**
     * Builds a kind 0 runner. owner only selects this overload and is not stored, so only range
     * and uriHandler reach invoke.
     */
    constructor(owner: M0_2, range: g1.g_2, uriHandler: androidx.compose.ui.platform.P0_2) : this(0, range, uriHandler)

    override fun invoke(): Any? {
        val result = when (kind) {
            0 -> {
                val range = first as g1.g_2
                val uriHandler = second as androidx.compose.ui.platform.P0_2

                // Only annotations of type n_2 are acted on; for any other annotation type the
                // click does nothing.
                val annotation = range.a as g1.o_2
                if (annotation is g1.n_2) {
                    // A listener on the annotation takes precedence, so the URI is opened only
                    // when no listener is set.
                    val listener: g1.p_2? = annotation.c
                    if (listener != null) {
                        listener.a(annotation)
                    } else {
                        // If the handler rejects the URI with IllegalArgumentException, the
                        // exception is swallowed, so a malformed link does nothing instead of
                        // failing the click.
                        try {
                            uriHandler.openUri(annotation.a)
                        } catch (ex: IllegalArgumentException) {
                        }
                    }
                }
                Unit
            }

            1 -> {
                val counter = first as je.c_2
                val action = second as androidx.compose.runtime.u0_2
                // The action runs only while the counter reads exactly zero. The read is a single
                // atomic get with no recheck, so a count that changes right after the check does
                // not stop the action.
                if ((counter.b_4 as AtomicInteger).get() == 0) {
                    action.invoke()
                }
                Unit
            }

            2 -> {
                val set = first as androidx.collection.X_2
                val composition = second as androidx.compose.runtime.v_2
                // elements and metadata use the androidx.collection scatter-set layout: each
                // metadata long packs eight one-byte slot labels, and slot k of group i lives at
                // elements[i * 8 + k]. last is metadata.size - 2, so the final long is never
                // visited, and an array shorter than two longs skips the walk.
                val elements = set.b
                val metadata = set.a
                val last = metadata.size - 2
                if (last >= 0) {
                    var index = 0
                    // Walk the metadata groups and visit every occupied slot
                    while (true) {
                        val value = metadata[index]
                        // The test fails only when all eight bytes have their high bit set and
                        // their lowest bit clear. Such a group holds no occupied slot, so it is
                        // skipped without reading its elements.
                        if (((value.inv() shl 7) and value and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // count is 8 for every group before last and 7 for last. For index 2
                            // and last 5, (2 - 5).inv() is 2, and its top bit shifted down is 0,
                            // giving 8. For index 5, (0).inv() is -1, which gives 1 and so a count
                            // of 7.
                            val count = 8 - ((index - last).inv() ushr 31)
                            var slot = 0
                            var tmp = value
                            while (slot < count) {
                                // A byte below 128 has its high bit clear, which marks an occupied
                                // slot; each such element is passed to composition.A.
                                if ((255L and tmp) < 128L) {
                                    composition.A(elements[(index shl 3) + slot])
                                }
                                // Shifts the next slot's byte into the low eight bits for the next
                                // test.
                                tmp = tmp shr 8
                                slot++
                            }
                            // Only the last group yields a count other than 8, so this break ends
                            // the walk right after it.
                            if (count != 8) {
                                break
                            }
                        }
                        if (index == last) {
                            break
                        }
                        index++
                    }
                }
                Unit
            }

            3 -> {
                val state = first as PriroVoState
                val callback = second as Function1<PriroVoState, Any?>
                // The callback fires only when the state carries data; a state whose data is null
                // is dropped.
                if (state.data != null) {
                    callback.invoke(state)
                }
                Unit
            }

            4 -> {
                val serializer = first as ce.C_2
                val name = second as String
                // A descriptor already held on the serializer is returned as is. Otherwise a new
                // one is built with one element per enum constant, named by the constant's
                // declared name and each added with false.
                var descriptor: ce.j0_2? = serializer.c as ce.B_2?
                if (descriptor == null) {
                    val values = serializer.b as Array<Enum<*>>
                    val created = ce.B_2(name, values.size)
                    descriptor = created
                    for (value in values) {
                        created.j(value.name, false)
                    }
                }
                descriptor
            }

            5 -> {
                val key = first as t3.f_2
                val clazz = second as KClass<*>
                // Wraps the key and class into one Pair and returns whatever y_2.c builds from it.
                kotlin.collections.y_2.c(Pair(key, clazz))
            }

            6 -> {
                val decoder = first as coil3.gif.b_2
                val ref = second as Ref.BooleanRef

                var imageSource: coil3.decode.q_2 = decoder.a
                // The source is checked only when decoder.c is set. It is tested against two byte
                // prefixes held on c_2, both at offset 0. On a match, the stream is rewrapped
                // through u3.b_2 into a new source that shares the original file system.
                if (decoder.c) {
                    val source = imageSource.source()
                    if (source.G(0L, coil3.gif.c_2.b) || source.G(0L, coil3.gif.c_2.a)) {
                        val wrapped = Okio.d(u3.b_2(imageSource.source()))
                        imageSource = coil3.decode.s_2(wrapped, imageSource.fileSystem, null)
                    }
                }
                // use closes the chosen source once decoding returns or throws.
                imageSource.use { current ->
                    var decoderSource: ImageDecoder.Source? = com.fasterxml.uuid.a_2.F(current, decoder.b, true)
                    // When F yields no ImageDecoder.Source for this source, the whole stream is
                    // copied into memory instead.
                    if (decoderSource == null) {
                        // Read the whole source into a direct buffer
                        val buffer = current.source().use { bufferedSource ->
                            bufferedSource.b(Long.MAX_VALUE)
                            // The direct buffer is sized from the byte count buffered after the
                            // read-ahead call above. toInt truncates any count beyond the Int
                            // range.
                            val bytes = ByteBuffer.allocateDirect(bufferedSource.f().b.toInt())
                            // Copies until the buffered source reports empty; each read moves
                            // bytes into the direct ByteBuffer.
                            while (!bufferedSource.f().e0()) {
                                bufferedSource.f().read(bytes)
                            }
                            (bytes as Buffer).flip()
                            // After the flip, position is 0 and limit is the number of bytes
                            // copied, which is the range ImageDecoder reads.
                            bytes
                        }
                        decoderSource = ImageDecoder.createSource(buffer)
                    }
                    // Decoding goes through ImageDecoder with the listener u_2 built from decoder,
                    // ref and 1. The decoded drawable is the branch's return value.
                    ImageDecoder.decodeDrawable(decoderSource, coil3.decode.u_2(decoder, ref, 1))
                }
            }

            7 -> {
                // This branch and kinds 8, 19 to 25, 27 and the else branch only cast their two
                // arguments and forward them to one library function, returning its result.
                BrazePushReceiver.Companion.y(first as String, second as Intent)
            }

            8 -> {
                BackgroundInAppMessagePreparer.a(first as IInAppMessageZippedAssetHtml, second as String)
            }

            9 -> {
                val callback = first as Function0<*>?
                val ref = second as Ref.ObjectRef<Any?>
                // The callback is optional. ref is cleared whether or not it ran, so whatever ref
                // held is released after one run.
                if (callback != null) {
                    callback.invoke()
                }
                ref.element = null
                Unit
            }

            10 -> {
                val store = first as AccountSessionStore
                val listener = second as Function3<Any?, Any?, Any?, Any?>
                store.listeners.remove(listener)
                Unit
            }

            11 -> {
                val useCase = first as AccountSessionUseCase
                val action = second as Function0<*>
                // handled is set before the action runs, so anything the action triggers already
                // sees the state marked as handled.
                useCase.state.handled = true
                action.invoke()
                Unit
            }

            12 -> {
                val coordinator = first as ModalCoordinator
                val event = second as b7.d_2
                // The timestamp is stored before the event is passed on, so anything reacting to
                // the event sees the updated lastActionTime.
                coordinator.lastActionTime.set(System.currentTimeMillis())
                org.slf4j.helpers.c_2.z(event)
                Unit
            }

            13 -> {
                val callback = first as Function1<Any?, Any?>
                val ref = second as Ref.ObjectRef<*>
                // ref.element is read when the runner fires, not when it is built, so the callback
                // receives whatever the ref holds at that moment.
                callback.invoke(ref.element)
                Unit
            }

            14 -> {
                val callback = first as Function1<Any?, Any?>
                val value = second as W7.h_2
                callback.invoke(value)
                Unit
            }

            15 -> {
                val viewModel = first as PriroVoViewModel
                val state = second as PriroVoState
                viewModel.updateState(state)
                Unit
            }

            16 -> {
                val sharedPrefs = first as SharedPreferences
                val listener = second as PriroVoPreferenceListener
                sharedPrefs.unregisterOnSharedPreferenceChangeListener(listener)
                Unit
            }

            17 -> {
                val firstAction = first as Function0<*>
                val secondAction = second as Function0<*>
                // firstAction always runs before secondAction. If firstAction throws, secondAction
                // does not run.
                firstAction.invoke()
                secondAction.invoke()
                Unit
            }

            18 -> {
                val placeholder = first as va.h_2
                val style = second as va.l_2
                // Both MutableState values are read when the runner fires and unwrapped through
                // k_2.a, so the latest values are used. The result of placeholderConfig_PO73lzk is
                // returned.
                placeholder.placeholderConfig_PO73lzk(
                    style.a,
                    ((style.b as MutableState<Any?>).value as S0.k_2).a,
                    ((style.c as MutableState<Any?>).value as S0.k_2).a
                )
            }

            19 -> {
                CitationsFooterKt.a(first as Function1<*, *>, second as Uri)
            }

            20 -> {
                FormMessageSectionKt.c(first as androidx.compose.foundation.p0_2, second as CoroutineScope)
            }

            21 -> {
                FormOptionPickerKt.a(
                    first as Function1<*, *>,
                    second as OptionItem.TypedOptionItem.TitleOptionItem
                )
            }

            22 -> {
                val callback = first as Function1<*, *>
                TranscriptViewerScreenKt.k(second as String, callback)
            }

            23 -> {
                Braze.N(first as Braze, second as Context)
            }

            24 -> {
                com.braze.communication.dust.h_2.a(first as Ref.ObjectRef<*>, second as Ref.ObjectRef<*>)
            }

            25 -> {
                val regex = first as Regex
                val input = second as CharSequence
                regex.b(input)
            }

            26 -> {
                val descriptor = first as SerialDescriptor
                val json = second as Json

                // LinkedHashMap keeps names in the order elements are visited, from index 0
                // upward.
                val map = LinkedHashMap<String, Int>()

                kotlinx.serialization.json.internal.l_2.d(descriptor, json)

                val count = descriptor.d()
                var i = 0
                while (i < count) {
                    val annotations = descriptor.f(i) as Iterable<*>
                    val list = ArrayList<Any?>()
                    for (annotation in annotations) {
                        if (annotation is de.p_2) {
                            list.add(annotation)
                        }
                    }
                    // singleOrNull returns null both when an element has no p_2 annotation and
                    // when it has more than one, so such elements contribute no names.
                    val namesAnnotation = list.singleOrNull() as de.p_2?
                    if (namesAnnotation != null) {
                        val suggestions = namesAnnotation.names
                        if (suggestions != null) {
                            for (name in suggestions) {
                                val elementNameForKind: String
                                if (descriptor.kind == ae.r_2.a) {
                                    elementNameForKind = "enum value"
                                } else {
                                    elementNameForKind = "property"
                                }
                                // A name already claimed throws, whether an earlier element or the
                                // same element claimed it. For example, if element 0 and element 2
                                // both list "id", the message names element 2 first and element 0
                                // second.
                                if (map.containsKey(name)) {
                                    throw JsonException("The suggested name '$name' for $elementNameForKind ${descriptor.e(i)} is already one of the names for $elementNameForKind " +
                                        "${descriptor.e((kotlin.collections.M_2.e(name, map) as Number).toInt())}" +
                                        " in $descriptor"
                                    )
                                }
                                map.put(name, i)
                            }
                        }
                    }
                    i++
                }

                // An empty result is replaced by the value of M_2.d(), so a descriptor with no
                // suggested names does not return the freshly allocated map.
                if (map.isEmpty()) kotlin.collections.M_2.d()
                else map
            }

            27 -> {
                com.braze.events.b_2.a(first as Class<*>, second as Set<*>)
            }

            28 -> {
                val counter = first as androidx.compose.runtime.Z_2
                val values = second as Array<*>
                // intState is the same object as counter, seen through S0_2 for its h getter and i
                // setter. For a 3-element array, index 2 becomes (2 + 1) % 3 = 0. An empty array
                // makes the modulo divide by zero and throw ArithmeticException.
                val intState = counter as androidx.compose.runtime.S0_2
                // Advance to the next index, wrapping around
                intState.i((intState.h() + 1) % values.size)
                Unit
            }

            else -> {
                // Any kind outside 0 to 28 lands here, so an unassigned kind casts its arguments
                // to Map.Entry and Uri.
                DefaultBrazeImageLoader.d(first as Map.Entry<*, *>, second as Uri)
            }
        }
        return result
    }
}
