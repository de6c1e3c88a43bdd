package app.bridge

/**
 * Lets a sender emit page events without holding the dispatcher itself.
 */
class DefaultBinding(private val dispatcher: EventDispatcher) {
    fun emit(message: EventMessage) = dispatcher(message)
}
