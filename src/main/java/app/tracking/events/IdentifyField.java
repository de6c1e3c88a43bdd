/*
 * EventField whose getName always returns the fixed key "$identify".
 */
package app.tracking.events;

public final class IdentifyField extends EventField {
    @Override
    public final String getName() {
        return "$identify";
    }
}
