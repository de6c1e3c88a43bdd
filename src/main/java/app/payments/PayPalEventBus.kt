package app.payments

import app.scope.AndroidScopeAccess

/** Carries the PayPal flow's outcome from the host activity to the one listener waiting for it. */
object PayPalEventBus {
    fun interface Listener {
        fun onEvent(event: AndroidScopeAccess)
    }

    @JvmStatic
    var listener: Listener? = null
}
