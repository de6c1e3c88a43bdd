/*
 * Handles focus changes for a text field. It copies the new focus flag into the field state, then
 * either opens a platform text input session or calls w_2.s. When focused, it launches a coroutine
 * that brings the field into view; when not focused, it clears the selection registrar. A callback
 * whose focus equals the stored flag returns before any of this, so repeated callbacks with the
 * same focus are ignored.
 */
package androidx.compose.foundation.text

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusStateImpl

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope

class FocusChangeHandler(
    val state: i0_2,
    val enabled: Boolean,
    val readOnly: Boolean,
    val inputSession: androidx.compose.ui.text.input.G_2,
    val textFieldValue: androidx.compose.ui.text.input.F_2,
    val offsetMapping: androidx.compose.ui.text.input.n_2,
    val editProcessor: androidx.compose.ui.text.input.w_2,
    val selectionRegistrar: androidx.compose.foundation.text.selection.T_2,
    val scope: CoroutineScope,
    val bringIntoViewRequester: androidx.compose.foundation.relocation.a_2,
) : Function1<androidx.compose.ui.focus.z_2, Unit> {
    override fun invoke(focusState: androidx.compose.ui.focus.z_2) {
        val impl = focusState as FocusStateImpl

        if (state.b() == impl.b()) {
            return
        }

        val focused = impl.b()
        (state.f as MutableState<Any?>).value = focused

        // A session opens only when the state reports focus after the write above and the field is
        // both enabled and not read-only; in every other case w_2.s runs.
        if (state.b() && enabled && !readOnly) {
            // Start input on the platform service and publish the new session
            val ref = Ref.ObjectRef<androidx.compose.ui.text.input.L_2>()
            // The edit command callback captures ref while it is still empty. ref.element is
            // filled only after the session exists, so the callback can reach the session it
            // belongs to.
            val onEditCommand = Q0.e_2(state.d, 7, state.v, ref)
            val platformService = inputSession.a
            platformService.e(textFieldValue, offsetMapping, onEditCommand, state.w)
            val session = androidx.compose.ui.text.input.L_2(inputSession, platformService)
            // The same new session object is stored both in inputSession.b and in state.e.
            inputSession.b.set(session)
            ref.element = session
            state.e = session

            w_2.y(state, textFieldValue, editProcessor)
        } else {
            w_2.s(state)
        }

        if (impl.b()) {
            val processor = state.d()
            // The bring-into-view coroutine launches only when state.d() returns a non-null value,
            // which is passed to the coroutine block.
            if (processor != null) {
                kotlinx.coroutines.B_2.A(
                    scope,
                    null,
                    null,
                    `CoreTextFieldKt$CoreTextField$focusModifier$1$1$1$1`(
                        bringIntoViewRequester,
                        textFieldValue,
                        state,
                        processor,
                        editProcessor,
                        null
                    ),
                    3
                )
            }
        }

        // This runs after the input branch, so on focus loss the registrar receives null only
        // after w_2.s has already run on the state.
        if (!impl.b()) {
            selectionRegistrar.i(null)
        }

        return Unit
    }
}
