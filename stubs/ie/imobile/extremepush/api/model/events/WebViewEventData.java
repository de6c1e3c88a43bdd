/*
 * Stand-in for the push SDK's (ie.imobile.extremepush, not served) data of a click in an in-app
 * web view: the message whose button was clicked, the button, whether it opens the message
 * (open, -1 when not given), whether the message came from the inbox, and the page's payload.
 */
package ie.imobile.extremepush.api.model.events;

import ie.imobile.extremepush.api.model.Message;

public class WebViewEventData {
    public final Message pm;
    public final String button;
    public final int open;
    public final boolean inboxMessage;
    public final String payload;

    public WebViewEventData(Message pm, String button, int open, boolean inboxMessage, String payload) {
        this.pm = pm;
        this.button = button;
        this.open = open;
        this.inboxMessage = inboxMessage;
        this.payload = payload;
    }
}
