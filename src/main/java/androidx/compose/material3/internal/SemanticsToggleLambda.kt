/*
 * Applies semantics changes through the SemanticsPropertyReceiver supplied at construction. mode 0
 * reactivates a semantics node, and any other mode maps an autofill toggle value to a toggleable
 * state.
 */
package androidx.compose.material3.internal

import androidx.compose.ui.autofill.AutofillHolder
import androidx.compose.ui.autofill.AutofillWrapper
import androidx.compose.ui.node.SemanticsInvalidation
import androidx.compose.ui.node.SemanticsNode
import androidx.compose.ui.semantics.SemanticsPropertiesHolder
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.state.ToggleableState

class SemanticsToggleLambda(
    @JvmField val mode: Int,
    @JvmField val semanticsReceiver: SemanticsPropertyReceiver
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val semanticsReceiver = this.semanticsReceiver
        when (mode) {
            0 -> {
                // Reverse of branch 1 in DispatchLambda: marks the node active, reapplies its
                // property block to the stored receiver, then invalidates, and always returns
                // false.
                val parent = (p1 as SemanticsNode?) as ParentSemanticsNode
                parent.active = true
                parent.properties.invoke(semanticsReceiver)
                SemanticsInvalidation.invalidateSemantics(parent)
                return false
            }
            else -> {
                // Sets the state and returns true only when a toggle value is present; for
                // example, false becomes ToggleableState.Off. A non-toggle or null value sets
                // nothing and returns false.
                val autofillValue = ((p1 as AutofillHolder) as AutofillWrapper).value
                val toggleValue: Boolean? = if (autofillValue.isToggle) autofillValue.toggleValue else null
                if (toggleValue != null) {
                    val toggleableState = if (toggleValue) ToggleableState.On else ToggleableState.Off
                    semanticsReceiver.set(SemanticsPropertiesHolder.toggleableStateKey, toggleableState)
                    return true
                }
                return false
            }
        }
    }
}
