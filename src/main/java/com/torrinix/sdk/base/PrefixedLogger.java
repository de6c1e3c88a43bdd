/*
 * Implements Logger2 by checking each level against a LogLevelCheck before doing any work. It then
 * prefixes the message and hands it to a LogWriter. Calls with format arguments go through
 * String.format. Calls with a throwable pass the message unformatted, together with the throwable.
 */
package com.torrinix.sdk.base;

import java.util.IllegalFormatException;

public class PrefixedLogger implements Logger2 {

    private final String prefix;
    private final LogLevelCheck levelCheck;
    private final LogWriter writer;

    public PrefixedLogger(String prefix, LogLevelCheck levelCheck, LogWriter writer) {
        this.levelCheck = levelCheck;
        this.writer = writer;
        // A prefix of "net" becomes "net: ", and a null or empty prefix gives none.
        this.prefix = prefix == null || prefix.isEmpty() ? "" : prefix + ": ";
    }

    private void log(LogLevel level, String message, Object... args) {
        // Checking the level first skips formatting entirely for disabled levels.
        if (levelCheck.isEnabled(level)) {
            writer.write(level, format(message, args));
        }
    }

    @Override
    public void t(String message, Object... args) {
        log(LogLevel.TRACE, message, args);
    }

    @Override
    public void d(String message, Object... args) {
        log(LogLevel.DEBUG, message, args);
    }

    @Override
    public void i(String message, Object... args) {
        log(LogLevel.INFO, message, args);
    }

    @Override
    public void w(String message, Object... args) {
        log(LogLevel.WARN, message, args);
    }

    @Override
    public void e(String message, Object... args) {
        log(LogLevel.ERROR, message, args);
    }

    private void log(LogLevel level, String message, Throwable thr) {
        if (levelCheck.isEnabled(level)) {
            // format with no arguments returns prefix plus message as is, so % signs here are not
            // interpreted.
            writer.write(level, format(message), thr);
        }
    }

    @Override
    public void t(String message, Throwable thr) {
        log(LogLevel.TRACE, message, thr);
    }

    @Override
    public void d(String message, Throwable thr) {
        log(LogLevel.DEBUG, message, thr);
    }

    @Override
    public void i(String message, Throwable thr) {
        log(LogLevel.INFO, message, thr);
    }

    @Override
    public void w(String message, Throwable thr) {
        log(LogLevel.WARN, message, thr);
    }

    @Override
    public void e(String message, Throwable thr) {
        log(LogLevel.ERROR, message, thr);
    }

    private String format(String message, Object... args) {
        // don't use String.format method if no args passed in
        if (args == null || args.length == 0) {
            return prefix + message;
        }
        try {
            return prefix + String.format(message, args);
        } catch (IllegalFormatException e) {
            // A bad pattern, such as "%d" given a string, still logs the raw message with the
            // error text appended instead of throwing.
            return prefix + message + "... {format error " + e.getMessage() + "}";
        }
    }
}
