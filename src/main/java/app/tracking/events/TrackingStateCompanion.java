package app.tracking.events;

/**
 * The companion object of {@link TrackingState}; it holds no members.
 */
public final class TrackingStateCompanion {
}
