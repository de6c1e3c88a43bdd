/*
 * Calls a static method that takes two ints and returns an int, found through ReflectionCache: a
 * cached lookup is tried first, and on a miss the method is resolved from fixed arguments.
 * Exceptions thrown by the target are unwrapped and rethrown unchecked.
 */
package com.telrofen.recogkit;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

public class ReflectiveInvoker {
    public int count;

    public static int invokeByReflection(int key, int queueTime) {
        try {
            try {
                // A null result means no cached entry, so the method is resolved instead.
                Method method = (Method) ReflectionCache.lookup(-1357850923);
                if (method == null) {
                    method = (Method) ReflectionCache.resolve((char) (42816 + (ViewConfiguration.getMinimumFlingVelocity() >> 16)), View.resolveSizeAndState(0, 0, 0), 27 + KeyEvent.keyCodeFromString(""), 912270030, false, "b", new Class[]{Integer.TYPE, Integer.TYPE});
                }
                return ((Integer) method.invoke(null, new Object[]{Integer.valueOf(key), Integer.valueOf(queueTime)})).intValue();
            } catch (Throwable th) {
                // Method.invoke wraps the target's own exception, so its cause is rethrown to
                // expose the original error.
                if (th.getCause() != null) {
                    throw th.getCause();
                }
                throw th;
            }
        } catch (Throwable thrown) {
            // Rethrows checked exceptions unchanged even though the method declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
