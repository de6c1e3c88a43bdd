package com.torrinix.sdk.core;

/** The core logging's level and writer, shared by the whole process (set by ProveAuthClient). */
public final class LogSettings {
    public static volatile LogLevel level = LogLevel.INFO;
    public static volatile LogWriter writer;

    private LogSettings() {
    }
}
