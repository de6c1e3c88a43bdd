package app.events

import app.capture.LogOptions
import java.util.concurrent.Executor

/**
 * An observable with its listeners, each called on its own executor (app.camera.ChangeDispatcher
 * fans each change out to them). The PX collector builds one with [LogOptions].
 */
class EventBus(source: Any?, options: LogOptions?) {

    /** Listener to the executor it is called on; readers copy it under its own lock. */
    @JvmField
    val listeners: HashMap<Any, Executor> = HashMap()
}
