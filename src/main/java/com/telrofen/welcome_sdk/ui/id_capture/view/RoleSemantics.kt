/*
 * Semantics block that makes its node an assertive live region, so content changes are read out
 * right away rather than waiting for a pause.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.liveRegion


internal object RoleSemantics : Function1<SemanticsPropertyReceiver, Unit> {
    /**
     * Makes the same liveRegion assignment as HeadingSemantics and PropertySemantics.
     */
    override fun invoke(selector: SemanticsPropertyReceiver) {
        selector.liveRegion = LiveRegionMode.Assertive
    }
}
