package app.tracking.events;

/**
 * The companion object of {@link KeyValuePair}; it holds no members.
 */
public final class KeyValuePairCompanion {
}
