/*
 * Queue entry that pairs a message with the manager showNext uses to show it.
 */
package app.inapp;

import ie.imobile.extremepush.api.model.Message;

public final class PendingMessage {

    public final InAppManager manager;
    public final Message message;

    public PendingMessage(InAppManager manager, Message message) {
        this.manager = manager;
        this.message = message;
    }
}
