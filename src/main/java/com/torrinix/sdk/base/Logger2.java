/*
 * Logging interface with two methods per level (t, d, i, w, e). One takes a throwable and the
 * other takes format arguments.
 */
package com.torrinix.sdk.base;

public interface Logger2 {
    void d(String message, Throwable thr);

    void d(String message, Object... args);

    void e(String message, Throwable thr);

    void e(String message, Object... args);

    void i(String message, Throwable thr);

    void i(String message, Object... args);

    void t(String message, Throwable thr);

    void t(String message, Object... args);

    void w(String message, Throwable thr);

    void w(String message, Object... args);
}
