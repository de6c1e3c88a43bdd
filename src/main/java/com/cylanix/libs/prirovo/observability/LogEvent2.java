package com.cylanix.libs.prirovo.observability;

import com.cylanix.libs.loggerum.contract.LogLevel;

import java.util.Map;

// Base class for log events.
public abstract class LogEvent2 {

    // The log level of the event.
    public final LogLevel level;

    // The message of the event.
    public final String message;

    // The additional attributes of the event.
    public final Map attributes;

    /**
     * Keeps the caller's map reference without copying it, so later changes to that map show
     * through.
     */
    public LogEvent2(LogLevel level, String message, Map attributes) {
        this.level = level;
        this.message = message;
        this.attributes = attributes;
    }

    /**
     * Returns the same map reference held in the field.
     */
    public Map getAttributes() {
        return attributes;
    }
}
