/*
 * Semantics block with the same body as ClearAndSetSemantics: the node it is applied to is hidden
 * from accessibility services.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.hideFromAccessibility


internal object CollapsedSemantics : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(selector: SemanticsPropertyReceiver) {
        selector.hideFromAccessibility()
    }
}
