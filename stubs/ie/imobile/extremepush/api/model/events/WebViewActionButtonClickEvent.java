/*
 * Stand-in for the push SDK's (ie.imobile.extremepush, not served) event of a button clicked in an
 * in-app web view. The message id, url, deeplink and in-app payload form the message of the
 * event's data.
 */
package ie.imobile.extremepush.api.model.events;

import ie.imobile.extremepush.api.model.Message;

public class WebViewActionButtonClickEvent {
    private final WebViewEventData data;

    public WebViewActionButtonClickEvent(String id, String url, String deeplink, String inapp,
                                         String button, int open, boolean inboxMessage, String payload) {
        Message message = new Message();
        message.id = id;
        message.url = url;
        message.deeplink = deeplink;
        message.inapp = inapp;
        this.data = new WebViewEventData(message, button, open, inboxMessage, payload);
    }

    public Object getData() {
        return data;
    }
}
