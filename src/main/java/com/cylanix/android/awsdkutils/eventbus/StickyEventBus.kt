package com.cylanix.android.awsdkutils.eventbus

import java.util.HashMap
import types.toFDType

/**
 * Implements [StickyEventBus2] posting of sticky events.
 *
 * A sticky event is kept inside a memory cache of this event bus instance
 * and can be retrieved by [getStickyEvent].
 *
 * If a sticky event is no longer needed, it can be removed by [removeStickyEvent].
 *
 * @param bus to which all calls are forwarded.
 */
internal class StickyEventBus(
    bus: EventBus,
    dispatchers: ThreadDispatchers,
    exceptionHandler: ExceptionHandler
) : ForwardingEventBus(bus), StickyEventBus2 {

    /**
     * One event is cached per FDType. A newer event of the same type replaces the older one.
     */
    private val stickyEvents: MutableMap<FDType, Any> = HashMap()

    /**
     * Keeps [event] inside the memory cache and posts it.
     *
     * @param event to cache and post.
     */
    override fun postSticky(event: Any) {
        EventBusStats.checkLog()
        // The event is cached before posting, so subscribers reacting to it can already read it.
        stickyEvents[event.toFDType()] = event
        EventBusStats.checkLog()
        // This goes through the overridden post, which may cache the event again. That leaves the
        // result unchanged.
        post(event)
    }

    /**
     * Posts [event].
     *
     * If the class of [event] is annotated with [Subscriber], [event] is also kept
     * inside the memory cache until it is removed using [removeStickyEvent].
     *
     * @param event to post.
     */
    override fun post(event: Any) {
        // Classes annotated with Subscriber become sticky on any post, not only postSticky.
        if (event.javaClass.isAnnotationPresent(Subscriber::class.java)) {
            EventBusStats.checkLog()
            stickyEvents[event.toFDType()] = event
        }

        super.post(event)
    }

    /**
     * Retrieves the sticky event of [clazz] kept inside the memory cache.
     *
     * @param clazz class of the requested event.
     * @return Sticky [clazz] instance or null if none is found.
     */
    override fun register(subscriber: Any) = publish(subscriber)

    override fun getStickyEvent(clazz: Class<*>) = stickyEvents[FDType(clazz)]


    /**
     * Removes the sticky event of [clazz] from the memory cache.
     *
     * @param clazz class of the event to remove.
     */
    override fun removeStickyEvent(clazz: Class<*>) {
        EventBusStats.checkLog()
        // Removing a type that has no cached event does nothing.
        stickyEvents.remove(FDType(clazz))
    }

}
