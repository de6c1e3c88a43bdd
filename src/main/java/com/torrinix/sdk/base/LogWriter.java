package com.torrinix.sdk.base;

/**
 * Writes log messages to a given sink.
 */
public interface LogWriter {

    /**
     * Writes a log message.
     */
    void write(LogLevel level, String message);

    /**
     * Writes a log message along with an error stack trace.
     */
    void write(LogLevel level, String message, Throwable thr);
}
