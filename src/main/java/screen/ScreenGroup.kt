package screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.garlatia.EventStreamProvider

/**
 * Runs the chat's event stream while the screen that shows this group is started: started on
 * ON_START in that screen's lifecycle scope, stopped on ON_STOP, or when the group leaves the
 * composition while the screen is started. Anything other than an [EventStreamProvider] is ignored.
 */
@Composable
fun ScreenGroup(eventStream: Any?) {
    val stream = eventStream as? EventStreamProvider ?: return
    val owner = LocalLifecycleOwner.current
    DisposableEffect(owner, stream) {
        val observer = LifecycleEventObserver { source, event ->
            when (event) {
                Lifecycle.Event.ON_START -> stream.start(source.lifecycleScope)
                Lifecycle.Event.ON_STOP -> stream.stop()
                else -> Unit
            }
        }
        owner.lifecycle.addObserver(observer)
        onDispose {
            owner.lifecycle.removeObserver(observer)
            if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) stream.stop()
        }
    }
}
