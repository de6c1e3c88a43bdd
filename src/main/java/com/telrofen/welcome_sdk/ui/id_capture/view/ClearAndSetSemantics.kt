/*
 * Semantics block that hides its node from accessibility services; it makes the same single call
 * as CollapsedSemantics.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.hideFromAccessibility


internal object ClearAndSetSemantics : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(selector: SemanticsPropertyReceiver) {
        selector.hideFromAccessibility()
    }
}
