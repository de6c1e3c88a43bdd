package com.torrinix.sdk.base;

/**
 * The SDK's log levels, most severe first; a message is written when its value is not above the
 * global level's value (LogManager).
 */
public enum LogLevel {
    ERROR(1),
    WARN(2),
    INFO(3),
    DEBUG(4),
    TRACE(5);

    private final int value;

    LogLevel(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
