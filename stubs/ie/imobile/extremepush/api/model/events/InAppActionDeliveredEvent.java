/*
 * Stand-in for the push SDK's (ie.imobile.extremepush, not served) event that an in-app message
 * was delivered; its data is the message.
 */
package ie.imobile.extremepush.api.model.events;

import ie.imobile.extremepush.api.model.Message;

public class InAppActionDeliveredEvent {
    private final Message message;

    public InAppActionDeliveredEvent(Message message) {
        this.message = message;
    }

    public Object getData() {
        return message;
    }
}
