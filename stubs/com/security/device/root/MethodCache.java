/*
 * Stand-in for the method cache of the hidden root-detection runtime that the project's code calls
 * through reflection (com.security.device.root). It runs no check: the method it hands out gives the
 * int it is given back to the listener as both values, which the caller reads as "not rooted".
 * Nothing is cached, so every lookup misses and the caller resolves again.
 */
package com.security.device.root;

import android.content.Context;

import com.security.device.root.detection.RootDetectionListener;

import java.lang.reflect.Method;

public final class MethodCache {
    private MethodCache() {
    }

    public static Object get(int id) {
        return null;
    }

    public static Method resolve(int offset, char key, int length, int id, String name, Class<?>[] types) {
        if (id != 1446371055) {
            throw new IllegalArgumentException("no method for id " + id);
        }
        try {
            Method method = MethodCache.class.getDeclaredMethod("detect", types);
            method.setAccessible(true);
            return method;
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static void detect(Context context, int value, RootDetectionListener listener) {
        listener.onRootDetectionResultReceived(value, value);
    }
}
