package app.tracking.events;

/**
 * A named field of a tracked event; each kind gives the name under which its value is sent.
 */
public abstract class EventField {
    public abstract String getName();
}
