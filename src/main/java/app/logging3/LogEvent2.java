/*
 * Event record that carries only the substitute logger it came from.
 */
package app.logging3;

public final class LogEvent2 {
    public org.slf4j.helpers.SubstituteLogger logger;
}
