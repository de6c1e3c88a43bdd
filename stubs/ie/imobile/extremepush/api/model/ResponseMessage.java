/*
 * Stand-in for the push SDK's (ie.imobile.extremepush, not served) parsed reply of a push request:
 * the messages that it carries.
 */
package ie.imobile.extremepush.api.model;

import java.util.ArrayList;
import java.util.List;

public class ResponseMessage {
    private final List<Message> messages;

    public ResponseMessage(List<Message> messages) {
        this.messages = messages != null ? messages : new ArrayList<>();
    }

    public List<Message> getMessages() {
        return messages;
    }
}
