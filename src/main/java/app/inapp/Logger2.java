package app.inapp;

import android.content.Context;
import android.util.Log;

import java.lang.ref.WeakReference;

/**
 * Log of the push and in-app messaging code. Debug lines are written only while logsEnabled is
 * set (from the shared preferences at start); warnings of errors and exceptions always are.
 */
public final class Logger2 {

    /** The application context of the running push manager, or null once it is torn down. */
    public static WeakReference<Context> contextRef;

    public static boolean logsEnabled;

    /** Whether the intents that the push code handles are logged too. */
    public static boolean intentLogsEnabled;

    private Logger2() {
    }

    public static void d(String tag, String message) {
        if (logsEnabled) {
            Log.d(tag, String.valueOf(message));
        }
    }

    public static void debug(String tag, String message) {
        d(tag, message);
    }

    public static void logDebug(String tag, String message) {
        d(tag, message);
    }

    public static void log(String tag, String message) {
        d(tag, message);
    }

    public static void log(Throwable e, String tag) {
        if (logsEnabled) {
            Log.d(tag, String.valueOf(e), e);
        }
    }

    public static void error(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void error(String tag, String message, Throwable e) {
        Log.e(tag, String.valueOf(message), e);
    }

    public static void logError(String tag, String message) {
        error(tag, message);
    }

    public static void logError(Throwable e, String tag) {
        Log.e(tag, String.valueOf(e), e);
    }

    public static void logException(Throwable e, String tag) {
        logError(e, tag);
    }

    public static void exception(Throwable e, String tag) {
        logError(e, tag);
    }
}
