package com.cylanix.android.awsdkutils.eventbus

/**
 * Simple class that forwards all [EventBusPublisher] interface method calls to
 * the parent [EventBusPublisher].
 */
internal abstract class ForwardingEventBus(protected val parent: EventBusPublisher) : EventBusPublisher {
    /**
     * Final, so subclasses can change posting but never registration.
     */
    final override fun publish(subscriber: Any) {
        parent.publish(subscriber)
    }

    override fun post(event: Any) {
        parent.post(event)
    }
}
