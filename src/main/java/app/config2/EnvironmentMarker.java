/*
 * Marker interface with no members; implementing it only tags a type.
 */
package app.config2;

public interface EnvironmentMarker {
}
