/*
 * Stand-in for the method cache of a string-hiding runtime that the project's code calls through
 * reflection (com.decoder.runtime.reflect). It decodes nothing: each method it hands out gives its
 * (first) input back unchanged, and the step moves the caller's context on by one. Nothing is cached,
 * so every lookup misses and the caller resolves again.
 */
package com.decoder.runtime.reflect;

import com.decoder.runtime.DecodeContext;

import java.lang.reflect.Method;

public final class MethodCache {
    private MethodCache() {
    }

    public static Object lookup(int id) {
        return null;
    }

    public static Method resolve(int offset, char key, int length, int id, String name, Class<?>[] types) {
        String stand;
        switch (id) {
            case 1195902588:
                stand = "asChar";
                break;
            case -364712609:
                stand = "keep";
                break;
            case -2027758923:
            case -642692324:
                stand = "first";
                break;
            case -2090744266:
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

    private static char keep(long value, long offset, long key) {
        return (char) value;
    }

    private static int first(Object a, Object b, int value, Object c, Object d, int w1, Object e, Object f,
                             int w2, Object g, Object h, int w3, Object i) {
        return value;
    }

    private static int first(Object a, Object b, int value, int w1, Object c, Object d, int w2, int w3,
                             Object e, int w4, Object f) {
        return value;
    }

    private static void step(Object context, Object same) {
        ((DecodeContext) context).position += 1;
    }
}
