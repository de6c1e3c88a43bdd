package com.torrinix.sdk.base;

/**
 * Checks whether a particular log level is enabled.
 */
public interface LogLevelCheck {

    /**
     * Returns true if the log message should be logged at the specified level, false otherwise.
     */
    boolean isEnabled(LogLevel level);
}
