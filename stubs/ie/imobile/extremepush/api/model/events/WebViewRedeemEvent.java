/*
 * Stand-in for the push SDK's (ie.imobile.extremepush, not served) event that an in-app web view
 * asked to redeem the action with the given id.
 */
package ie.imobile.extremepush.api.model.events;

public class WebViewRedeemEvent {
    public final String mActionId;

    public WebViewRedeemEvent(String actionId) {
        this.mActionId = actionId;
    }
}
