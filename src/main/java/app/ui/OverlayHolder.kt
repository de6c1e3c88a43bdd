package app.ui

import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Ties the overlay [view] to the activity it stands on: [observer] passes each lifecycle state of
 * [lifecycleOwner] on to the view.
 */
class OverlayHolder(var lifecycleOwner: LifecycleOwner?, val view: OverlayView) {
    val observer = LifecycleEventObserver { _, event -> view.update(event.targetState) }
}
