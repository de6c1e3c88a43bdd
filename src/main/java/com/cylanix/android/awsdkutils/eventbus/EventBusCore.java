/*
 * Extends publishing with subscriber registration and class-keyed sticky event lookup and removal.
 */
package com.cylanix.android.awsdkutils.eventbus;

public interface EventBusCore extends EventBusPublisher {

    void register(Object subscriber);

    Object getStickyEvent(Class clazz);

    void removeStickyEvent(Class clazz);
}
