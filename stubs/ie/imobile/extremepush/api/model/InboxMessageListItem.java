/*
 * Stand-in for the push SDK's (ie.imobile.extremepush, not served) inbox list entry: the message,
 * its inbox id, its timestamps in seconds (no expiration when null) and whether it was opened or
 * clicked.
 */
package ie.imobile.extremepush.api.model;

public class InboxMessageListItem {
    public Integer identifier;
    public Message message;
    public long createTimestamp;
    public Integer expirationTimestamp;
    public boolean isOpened;
    public boolean isClicked;
}
