package app.logging;

import java.util.Map;

/**
 * Receives named events with their properties.
 */
public interface EventLogger {
    void logEvent(String name, Map<String, String> properties);
}
