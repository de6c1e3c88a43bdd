/*
 * Adds token-keyed delayed posting and tag cancellation to the core bus.
 */
package com.cylanix.android.awsdkutils.eventbus;

public interface DelayableEventBus extends EventBusCore {

    FuturePost postDelayed(Object event, String token, long delay);

    void cancelTag(String tag);
}
