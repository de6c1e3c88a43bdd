package app.inapp;

import org.greenrobot.eventbus.EventBus;

/**
 * The push SDK's in-app event bus, one a process and apart from the default EventBus: the in-app
 * queue takes its close events from it.
 */
public final class MessageBus extends EventBus {
    private static MessageBus instance;

    public static synchronized MessageBus getInstance() {
        if (instance == null) {
            instance = new MessageBus();
        }
        return instance;
    }
}
