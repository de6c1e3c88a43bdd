package com.cylanix.android.awsdkutils.eventbus

/**
 * Adds the ability to send off additional events before continuing onwards to the base event bus.
 */
internal abstract class DelegatingEventBus(parent: EventBusCore): ForwardingEventBus(parent), StickyEventBus2 {

    /**
     * This cast throws ClassCastException at construction unless parent is a ForwardingEventBus.
     */
    private val parent2 = parent as ForwardingEventBus

    override fun register(event: Any) {
        (parent2 as EventBusCore).register(event)
    }

    /**
     * Final, so subclasses cannot intercept sticky-event calls; these always go straight to the
     * parent.
     */
    override fun postSticky(event: Any) {
        (parent2 as StickyEventBus2).postSticky(event)
    }

    final override fun removeStickyEvent(clazz: Class<Any>) {
        (parent2 as EventBusCore).removeStickyEvent(clazz)
    }

    final override fun getStickyEvent(clazz: Class<Any>): Any? {
        return (parent2 as EventBusCore).getStickyEvent(clazz)
    }
}
