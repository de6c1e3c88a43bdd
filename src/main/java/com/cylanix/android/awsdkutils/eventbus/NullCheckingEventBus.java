/*
 * Wraps a DelayedEventBus and forwards each call to it, except that a null event, subscriber or
 * tag is reported to the exception handler as a NullPointerException and that call is dropped. For
 * delayed posts only the token is checked. The sticky-event lookup and removal pass their class
 * argument through without a check.
 */
package com.cylanix.android.awsdkutils.eventbus;


public final class NullCheckingEventBus implements DelayedEventBus2 {
    public final DelayedEventBus bus;
    public final ExceptionHandler exceptionHandler;

    public NullCheckingEventBus(DelayedEventBus bus, ExceptionHandler exceptionHandler) {
        this.bus = bus;
        this.exceptionHandler = exceptionHandler;
    }

    @Override
    public final void cancelTag(String tag) {
        if (checkNotNull(tag)) {
            bus.cancelTag(tag);
        }
    }

    @Override
    public final Object getStickyEvent(Class clazz) {
        return this.bus.getStickyEvent(clazz);
    }

    @Override
    public final void publish(Object event) {
        if (checkNotNull(event)) {
            bus.publish(event);
        }
    }

    @Override
    public final FuturePost postDelayed(Object event, String token, long delay) {
        // Only the token decides here; the message carries both arguments, and callers get null
        // instead of a FuturePost.
        if (token == null) {
            exceptionHandler.handle(new NullPointerException("Unexpected null on event bus! Args: " + event + ", " + token));
            return null;
        }
        return bus.postDelayed(event, token, delay);
    }

    @Override
    public final void register(Object subscriber) {
        if (checkNotNull(subscriber)) {
            bus.register(subscriber);
        }
    }

    @Override
    public final void post(Object event) {
        if (checkNotNull(event)) {
            bus.post(event);
        }
    }

    @Override
    public final void postSticky(Object event) {
        if (checkNotNull(event)) {
            bus.postSticky(event);
        }
    }

    @Override
    public final void removeStickyEvent(Class clazz) {
        this.bus.removeStickyEvent(clazz);
    }

    /**
     * Returns true when o may be forwarded; on null it reports through the handler rather than
     * throwing, so the caller never sees the exception.
     */
    public final boolean checkNotNull(Object o) {
        if (o == null) {
            exceptionHandler.handle(new NullPointerException("Unexpected null on event bus!"));
            return false;
        }
        return true;
    }
}
