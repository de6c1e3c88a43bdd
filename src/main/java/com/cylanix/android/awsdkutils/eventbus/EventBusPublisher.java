package com.cylanix.android.awsdkutils.eventbus;

/**
 * Shared publish (register a subscriber) and post contract extended by the other bus interfaces.
 */
public interface EventBusPublisher {

    void publish(Object event);

    void post(Object event);
}
