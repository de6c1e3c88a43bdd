/*
 * Getting an interceptor is a two-step process. getInstance reads the shared provider from Holder,
 * and get then runs createValue and newValue, which constructs the SslPinningInterceptor. The JVM
 * runs Holder's static block once, so concurrent first callers still see a single provider.
 */
package com.telrofen.welcome_sdk.commons.httpinterceptors;

import app.inject.Provider;

/**
 * One shared provider is held by Holder, created on the first Holder access. Each get builds a new
 * SslPinningInterceptor.
 */
public final class ValueProvider implements Provider {
    private static int A = 0;
    private static int B = 1;

    public static final class Holder {
        private static int A = 0;
        private static int B = 1;

        /**
         * Assigned only in the static block below and never changed after that.
         */
        static final ValueProvider instance;

        static {
            ValueProvider provider = new ValueProvider();
            instance = provider;
            int i = A + 113;
            B = i % 128;
            boolean alt = i % 2 == 0;
            if (alt) {
                throw null;
            }
        }
    }

    /**
     * Delegates construction to newValue and returns its result.
     */
    private static SslPinningInterceptor createValue() {
        int i = B + 57;
        A = i % 128;
        boolean altflow = i % 2 != 0;
        if (altflow) {
            newValue();
            throw null;
        }

        SslPinningInterceptor value = newValue();
        B = (A + 101) % 128;
        return value;
    }

    /**
     * The only place an SslPinningInterceptor is constructed in this class.
     */
    private static SslPinningInterceptor newValue() {
        SslPinningInterceptor adapter = new SslPinningInterceptor();
        int i = A + 15;
        B = i % 128;
        boolean alternative = i % 2 == 0;
        if (alternative) {
            int x = 52 / 0;
        }
        return adapter;
    }

    /**
     * Reading Holder.instance here triggers Holder's initialisation on the first call.
     */
    public static ValueProvider getInstance() {
        int i = B + 71;
        A = i % 128;
        boolean flag = i % 2 != 0;
        if (flag) {
            ValueProvider holderInstance = Holder.instance;
            int x = 67 / 0;
            return holderInstance;
        }
        return Holder.instance;
    }

    /**
     * Returns the interceptor typed as Object; callers cast it to SslPinningInterceptor.
     */
    @Override
    public final Object get() {
        A = (B + 81) % 128;
        SslPinningInterceptor value = createValue();
        int i = B + 101;
        A = i % 128;
        boolean check = i % 2 != 0;
        if (check) {
            throw null;
        }
        return value;
    }

}
