/*
 * Stand-in for the method cache of a string-hiding runtime that the project's code calls through
 * reflection (com.runtime.core.reflect). It decodes nothing: each method it hands out gives its input
 * back unchanged, and the step moves the caller's cursor on by two, since the caller reads characters
 * in pairs. Nothing is cached, so every lookup misses and the caller resolves again.
 */
package com.runtime.core.reflect;

import com.runtime.core.Cursor;
import java.lang.reflect.Method;

public final class MethodCache {
    private MethodCache() {
    }

    public static Object get(int id) {
        return null;
    }

    public static Method create(int offset, char key, int length, int id, String name, Class<?>[] types) {
        String stand;
        switch (id) {
            case 640855550:
                stand = "asChar";
                break;
            case -2913803:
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

    private static char asChar(int value, int mixed, int shifted, int key) {
        return (char) value;
    }

    private static void step(Object cursor, Object same) {
        ((Cursor) cursor).position += 2;
    }
}
