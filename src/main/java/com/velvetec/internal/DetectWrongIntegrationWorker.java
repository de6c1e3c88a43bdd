/*
 * Keeps one process-wide key-value store in a ConcurrentHashMap behind a lazily created singleton,
 * exposed through NetworkTimeWorker's get, contains, put and remove methods. putValue stores only
 * pairs where both parts are non-null. A null key or value instead builds an error message and
 * passes it to a method looked up through MethodResolver, rethrowing whatever that call throws.
 */
package com.velvetec.internal;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;

import java.lang.reflect.Method;
import java.util.concurrent.ConcurrentHashMap;

public class DetectWrongIntegrationWorker implements NetworkTimeWorker {
    /**
     * Being volatile lets the double-checked locking in getInstance hand other threads a fully
     * constructed instance.
     */
    private static volatile DetectWrongIntegrationWorker instance = null;
    private static String TAG = "DetectWrongIntegrationWorker";
    private ConcurrentHashMap<String, Object> store = new ConcurrentHashMap<>();

    public static DetectWrongIntegrationWorker getInstance() {
        if (instance == null) {
            synchronized (DetectWrongIntegrationWorker.class) {
                if (instance == null) {
                    instance = new DetectWrongIntegrationWorker();
                }
            }
        }

        return instance;
    }

    @Override
    public final Object getValue(String key) {
        // A null key throws NullPointerException, since ConcurrentHashMap rejects null keys.
        return this.store.get(key);
    }

    @Override
    public final boolean containsKey(String key) {
        return this.store.containsKey(key);
    }

    private DetectWrongIntegrationWorker() {}

    @Override
    public final void removeValue(String key) {
        this.store.remove(key);
    }

    @Override
    public final void putValue(String key, Object value) {
        if (key != null && value != null) {
            this.store.put(key, value);
        } else {
            String str = TAG + ": Key and value must not be null!";
            // Reports the error through a reflectively resolved, cached method.
            try {
                Object[] args = {str};
                Object cached = MethodResolver.cached(288156137);
                ((Method) (cached == null
                        ? MethodResolver.resolve(Color.argb(0, 0, 0, 0) + 12880, View.MeasureSpec.makeMeasureSpec(0, 0) + 51,
                        (char) (14215 - KeyEvent.keyCodeFromString("")), -1517297747, false, "BuildConfig",
                        new Class[]{String.class}) : cached)).invoke(null, args);
            } catch (Throwable e) {
                // Method.invoke wraps the target's exception in InvocationTargetException, so the
                // cause, when present, is rethrown to surface the original error.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(e);
            }
        }
    }

    /**
     * Throws any Throwable, checked or not, without declaring it, because the cast to T is erased.
     * The return type lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
