/*
 * Stand-in for the push SDK's (ie.imobile.extremepush, not served) event that the in-app popup
 * was closed.
 */
package ie.imobile.extremepush.api.model.events;

public class CloseInAppEvent {
}
