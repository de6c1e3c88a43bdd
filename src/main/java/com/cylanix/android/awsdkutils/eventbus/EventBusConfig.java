package com.cylanix.android.awsdkutils.eventbus;

import org.jetbrains.annotations.NotNull;

public abstract class EventBusConfig {

    /**
     * DispatchTask reads this before every delivery to a subscription.
     */
    @NotNull
    public static final EventBusCompanion Companion = new EventBusCompanion();

    /** Logs a warning of the bus. */
    public static void w(String tag, String message) {
        android.util.Log.w(tag, message);
    }

}
