package com.torrinix.sdk.core;

/** Where the SDK's core logging writes. */
public interface LogWriter {
    void write(LogLevel level, String message);

    void write(LogLevel level, String message, Throwable throwable);
}
