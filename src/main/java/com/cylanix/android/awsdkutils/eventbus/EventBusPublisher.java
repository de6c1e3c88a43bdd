package com.cylanix.android.awsdkutils.eventbus;

/**
 * Shared publish and unregister contract extended by the other bus interfaces.
 */
public interface EventBusPublisher {

    void publish(Object event);

    void unregister(Object subscriber);
}
