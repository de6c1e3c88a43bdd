/*
 * Stand-in for the method cache of a string-hiding runtime that the project's code calls through
 * reflection (com.obfuscation.runtime.reflect). It decodes nothing: each method it hands out gives its input back unchanged,
 * and the step moves the caller's cursor on. Nothing is cached, so every lookup misses and the caller
 * resolves again.
 */
package com.obfuscation.runtime.reflect;

import com.obfuscation.runtime.CharCursor;
import java.lang.reflect.Method;

public final class MethodCache {
    private MethodCache() {
    }

    public static Object lookup(int id) {
        return null;
    }

    public static Method load(int offset, char key, int length, int id, String name, Class<?>[] types) {
        String stand;
        switch (id) {
            case -789808567:
                stand = "asChar";
                break;
            case -2021869570:
                stand = "same";
                break;
            case 2031906965:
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

    private static char asChar(int value) {
        return (char) value;
    }

    private static int same(int value) {
        return value;
    }

    private static void step(Object cursor, Object same) {
        ((CharCursor) cursor).position += 1;
    }
}
