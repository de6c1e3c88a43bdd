package com.cylanix.android.awsdkutils.eventbus;

import org.jetbrains.annotations.NotNull;

public abstract class EventBusConfig {

    /**
     * DispatchTask reads this before every delivery to a subscription.
     */
    @NotNull
    public static final EventBusCompanion Companion = new EventBusCompanion();

    /** Logs a debug line of the bus. */
    public static void debugLog(String tag, String message) {
        android.util.Log.d(tag, message);
    }

    /** Logs a warning of the bus. */
    public static void w(String tag, String message) {
        android.util.Log.w(tag, message);
    }

}
