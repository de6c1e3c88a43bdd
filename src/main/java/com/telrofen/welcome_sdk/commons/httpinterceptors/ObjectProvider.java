/*
 * Supplies HeaderInterceptor objects to the dependency graph through one shared provider. That
 * provider sits in a nested holder class. The JVM initialises Holder once, on its first use, so
 * getInstance always returns the same object without locking. Each get builds a new interceptor
 * through createValue and newValue.
 */
package com.telrofen.welcome_sdk.commons.httpinterceptors;

import app.inject.Provider;

public final class ObjectProvider implements Provider {
    private static int A = 0;
    private static int B = 1;

    public static final class Holder {
        private static int A = 0;
        private static int B = 1;

        /**
         * Set once in the static block and never reassigned.
         */
        static final ObjectProvider instance;

        static {
            ObjectProvider provider = new ObjectProvider();
            B = (A + 115) % 128;
            instance = provider;
        }
    }

    /**
     * First call triggers Holder's class initialisation, which constructs the shared provider.
     */
    public static ObjectProvider getInstance() {
        int i = A + 83;
        B = i % 128;
        boolean isAltpath = i % 2 == 0;

        if (isAltpath) {
            ObjectProvider provider = Holder.instance;
            throw null;
        }

        ObjectProvider provider = Holder.instance;
        B = (A + 91) % 128;
        return provider;
    }

    /**
     * Delegates to newValue; it keeps no state of its own beyond the static counters.
     */
    private static HeaderInterceptor createValue() {
        int i = A + 91;
        B = i % 128;
        boolean isAltPath = i % 2 == 0;

        if (isAltPath) {
            newValue();
            throw null;
        }

        HeaderInterceptor value = newValue();
        return value;
    }

    /**
     * Constructs a new interceptor on every call, so callers never share one through this
     * provider.
     */
    private static HeaderInterceptor newValue() {
        HeaderInterceptor value = new HeaderInterceptor();
        B = (A + 33) % 128;
        return value;
    }


    /**
     * Returns a HeaderInterceptor typed as Object, for the injecting code to cast.
     */
    @Override
    public final Object get() {
        int i = A + 7;
        B = i % 128;
        boolean isAltRoute = i % 2 == 0;

        if (isAltRoute) {
            HeaderInterceptor interceptor = createValue();
            int x = 45 / 0;
            return interceptor;
        }

        return createValue();
    }

}
