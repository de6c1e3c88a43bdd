package com.cylanix.android.awsdkutils.eventbus;

import org.jetbrains.annotations.NotNull;

public abstract class EventBusConfig {

    /**
     * DispatchTask reads this before every delivery to a subscription.
     */
    @NotNull
    public static final EventBusCompanion Companion = new EventBusCompanion();

}
