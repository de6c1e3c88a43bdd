/*
 * Stand-in for the method cache of a string-hiding runtime that the project's code calls through
 * reflection (com.guard.text.reflect). It decodes nothing: each method it hands out gives its input back unchanged,
 * and the step moves the caller's cursor on. Nothing is cached, so every lookup misses and the caller
 * resolves again.
 */
package com.guard.text.reflect;

import com.guard.text.DecoderState;
import java.lang.reflect.Method;

public final class MethodCache {
    private MethodCache() {
    }

    public static Object find(int id) {
        return null;
    }

    public static Method load(int offset, char key, int length, int id, String name, Class<?>[] types) {
        String stand;
        switch (id) {
            case -1578412589:
                stand = "asChar";
                break;
            case 297449723:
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

    private static char asChar(int value, int seed) {
        return (char) value;
    }

    private static void step(Object cursor, Object same) {
        ((DecoderState) cursor).index += 1;
    }
}
