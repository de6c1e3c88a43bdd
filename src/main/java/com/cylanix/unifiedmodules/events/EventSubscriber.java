package com.cylanix.unifiedmodules.events;

/**
 * Takes the unified events that go on to the page.
 */
public interface EventSubscriber {
    void sendEvent(UmEvent event);
}
