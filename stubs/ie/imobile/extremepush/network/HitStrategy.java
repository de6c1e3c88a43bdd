/*
 * Stand-in for the push SDK's (ie.imobile.extremepush, not served) batching strategy of tag and
 * impression hits: sent at once (INSTANT) or held until the app leaves the foreground (VISIBILITY).
 */
package ie.imobile.extremepush.network;

public class HitStrategy {
    public enum Type {
        INSTANT,
        VISIBILITY
    }
}
