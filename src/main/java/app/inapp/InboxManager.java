package app.inapp;

import ie.imobile.extremepush.api.model.InboxMessage;

/**
 * Holds the inbox that the server sent last; a message with null content stands for no inbox.
 */
public final class InboxManager {
    private static InboxManager instance;

    public volatile InboxMessage message;

    private InboxManager() {
    }

    public static synchronized InboxManager getInstance() {
        if (instance == null) {
            instance = new InboxManager();
        }
        return instance;
    }

    public void setMessage(InboxMessage message) {
        this.message = message;
    }
}
