/*
 * Stand-in for the method cache of a hidden runtime that the project's code calls through reflection
 * (com.runtime.reflection.cache) to run its device environment checks (emulator, hook, virtual
 * environment). It runs no check: each method it hands out gives back the int it is given, so the
 * caller reads 1 as "not detected". Nothing is cached, so every lookup misses and the caller resolves
 * again.
 */
package com.runtime.reflection.cache;

import android.content.Context;

import java.lang.reflect.Method;

public final class MethodCache {
    private MethodCache() {
    }

    public static Object get(int id) {
        return null;
    }

    public static Method resolve(int offset, char key, int length, int id, String name, Class<?>[] types) {
        String stand;
        switch (id) {
            case -636879178:
            case 566263821:
            case -1551679400:
                stand = "check";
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

    private static int check(Context context, int value) {
        return value;
    }

    private static int check(Context context, int value, int flags) {
        return value;
    }
}
