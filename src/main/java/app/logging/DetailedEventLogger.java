package app.logging;

import com.cylanix.libs.geolocationsdk.logging.LogLevel;

import java.util.Map;

/**
 * Receives events that come with a level and attributes.
 */
public interface DetailedEventLogger {
    void logEvent(String eventName, LogLevel logLevel, Map<String, Object> attributes);
}
