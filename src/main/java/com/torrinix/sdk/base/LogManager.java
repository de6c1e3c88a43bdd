/*
 * Holds global logging settings as static state: one writer and one threshold level shared by
 * every logger. Loggers from getLogger hold a delegate that looks up the current writer on each
 * call and a check that reads the current level. As a result, later setLogWriter or setLogLevel
 * calls also affect loggers that already exist.
 */
package com.torrinix.sdk.base;

import android.util.Log;

public final class LogManager {
    private static final LogWriter DEFAULT_LOG_WRITER = new ConsoleLogWriter();

    private static LogWriter globalWriter = DEFAULT_LOG_WRITER;
    private static LogLevel globalLevel = LogLevel.INFO;

    private LogManager() {
        // static class
    }

    /**
     * Exceptions thrown by a custom writer are caught and reported to the system log, so they do
     * not reach the code that is logging.
     */
    private static final LogWriter WRITER_DELEGATE = new LogWriter() {
        @Override
        public void write(LogLevel level, String message) {
            try {
                getWriter().write(level, message);
            } catch (Exception e) {
                Log.e(ConsoleLogWriter.TAG, "log writer error!", e);
            }
        }

        @Override
        public void write(LogLevel level, String message, Throwable throwable) {
            try {
                getWriter().write(level, message, throwable);
            } catch (Exception e) {
                Log.e(ConsoleLogWriter.TAG, "log writer error!", e);
            }
        }
    };

    private static final LogLevelCheck globalLevelCheck = LogManager::isWithinGlobalLevel;

    private static boolean isWithinGlobalLevel(LogLevel level) {
        // A level passes when its value does not exceed the threshold's value.
        return level.getValue() <= globalLevel.getValue();
    }

    public static boolean isLoggable(LogLevel level) {
        return isWithinGlobalLevel(level);
    }

    public static LogWriter getWriter() {
        return globalWriter;
    }

    public static Logger2 getLogger(String prefix) {
        return new PrefixedLogger(prefix, globalLevelCheck, WRITER_DELEGATE);
    }

    public static void setLogLevel(LogLevel globalLevel) {
        LogManager.globalLevel = globalLevel;
    }

    public static void setLogWriter(LogWriter logWriter) {
        // Passing null restores the console writer.
        LogManager.globalWriter = logWriter == null ? DEFAULT_LOG_WRITER : logWriter;
    }
}
