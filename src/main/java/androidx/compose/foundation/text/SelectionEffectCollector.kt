/*
 * Collects a flow of Boolean values. For each true value while the state reports focus, it starts
 * a platform input session seeded with selectionRegistrar.q() and selectionRegistrar.b and
 * publishes it the same way the focus handler does. Any other case runs w_2.s on the state.
 */
package androidx.compose.foundation.text

import kotlin.jvm.internal.Ref

class SelectionEffectCollector(
    val state: i0_2,
    val inputSession: androidx.compose.ui.text.input.G_2,
    val selectionRegistrar: androidx.compose.foundation.text.selection.T_2,
    val offsetMapping: androidx.compose.ui.text.input.n_2,
) : kotlinx.coroutines.flow.h_2<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Both the emitted value and state.b() must be true to open a session, so a false value
        // while focused still goes to w_2.s.
        if (value && state.b()) {
            val selection = selectionRegistrar.q()
            val editProcessor = selectionRegistrar.b

            // Start input on the platform service and publish the new session
            val ref = Ref.ObjectRef<androidx.compose.ui.text.input.L_2>()
            // ref is filled only after the session is built, so the edit callback reaches this new
            // session once edits arrive.
            val onEditCommand = Q0.e_2(state.d, 7, state.v, ref)
            val platformService = inputSession.a
            platformService.e(selection, offsetMapping, onEditCommand, state.w)
            val newSession = androidx.compose.ui.text.input.L_2(inputSession, platformService)
            inputSession.b.set(newSession)
            ref.element = newSession
            state.e = newSession
            w_2.y(state, selection, editProcessor)
        } else {
            w_2.s(state)
        }
    }
}
