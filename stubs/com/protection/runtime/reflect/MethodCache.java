/*
 * Stand-in for the method cache of a string-hiding runtime that the project's code calls through
 * reflection (com.protection.runtime.reflect). It decodes nothing: each method it hands out gives its input back unchanged,
 * and the step moves the caller's cursor on. Nothing is cached, so every lookup misses and the caller
 * resolves again.
 */
package com.protection.runtime.reflect;

import com.protection.runtime.DecodeCursor;
import java.lang.reflect.Method;

public final class MethodCache {
    private MethodCache() {
    }

    public static Object cached(int id) {
        return null;
    }

    public static Method resolve(int offset, char key, int length, int id, String name, Class<?>[] types) {
        String stand;
        switch (id) {
            case -314901797:
                stand = "asLong";
                break;
            case 997778064:
                stand = "keep";
                break;
            case 835745107:
                stand = "step";
                break;
            default:
                throw new IllegalArgumentException("no method for id " + id);
        }
        try {
            Method method = MethodCache.class.getDeclaredMethod(stand, types);
            method.setAccessible(true);
            return method;
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static long asLong(int value) {
        return value;
    }

    private static long keep(long value, long index, long seed, int key) {
        return value;
    }

    private static void step(Object cursor, Object same) {
        ((DecodeCursor) cursor).position += 1;
    }
}
