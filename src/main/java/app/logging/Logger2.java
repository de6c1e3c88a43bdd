/*
 * Logging contract with one method per severity: info, warning and error.
 */
package app.logging;

public interface Logger2 {
    void logInfo(String message);
    void logWarning(String message);
    void logError(String message);
}
