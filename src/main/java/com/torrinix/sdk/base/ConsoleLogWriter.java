/*
 * Sends log messages to the Android system log under one tag and maps the SDK's levels to platform
 * priorities.
 */
package com.torrinix.sdk.base;

import android.util.Log;

public class ConsoleLogWriter implements LogWriter {

    public static final String TAG = "ConsoleLogWriter";

    private final String logTag;

    public ConsoleLogWriter() {
        this(TAG);
    }

    public ConsoleLogWriter(String logTag) {
        this.logTag = logTag;
    }

    @Override
    public void write(LogLevel level, String message) {
        Log.println(getPlatformLogLevel(level), logTag, message);
    }

    @Override
    public void write(LogLevel level, String message, Throwable thr) {
        // The stack trace is folded into the message text, so a single println carries both.
        write(level, message + "\n" + Log.getStackTraceString(thr));
    }

    private static int getPlatformLogLevel(LogLevel level) {
        switch (level) {
            case TRACE:
                return Log.VERBOSE;
            case DEBUG:
                return Log.DEBUG;
            case WARN:
                return Log.WARN;
            case ERROR:
                return Log.ERROR;
            // INFO and any level not listed above map to Log.INFO.
            default:
                return Log.INFO;
        }
    }
}
