/*
 * Stand-in for the push SDK's (ie.imobile.extremepush, not served) event that carries the inbox
 * page fetched from the server (null when there is none).
 */
package ie.imobile.extremepush.api.model;

public class InboxMessage {
    public final String mInbox;

    public InboxMessage(String inbox) {
        this.mInbox = inbox;
    }
}
