package app.tracking.events;

/**
 * The companion object of {@link EventPayload}; it holds no members.
 */
public final class EventPayloadCompanion {
}
