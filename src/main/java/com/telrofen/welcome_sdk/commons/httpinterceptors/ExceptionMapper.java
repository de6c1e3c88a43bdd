/*
 * Converts a Retrofit HttpException into IncodeHttpException built from the same response, and
 * returns every other throwable unchanged. The class also keeps a counter-based cache of the
 * process CPU time, shared through static fields.
 */
package com.telrofen.welcome_sdk.commons.httpinterceptors;

import com.telrofen.welcome_sdk.commons.exceptions.IncodeHttpException;

import retrofit2.HttpException;

public final class ExceptionMapper {
    private static int A = 0;
    private static int B = 1;

    public static int callCount;
    public static int cachedCpuTime;

    // Refreshes the cached CPU time once every 5695851 calls.
    public static int dummy() {
        // callCount starts at 0, so the first call refreshes the cache. After that, calls whose
        // count before incrementing is 5695851, 11391702 and so on refresh it again.
        int prev = callCount % 5695851;
        callCount++;

        if (prev != 0) {
            return cachedCpuTime;
        } else {
            // Process.getElapsedCpuTime returns a long in milliseconds; the int cast keeps only
            // its low 32 bits.
            cachedCpuTime = (int) android.os.Process.getElapsedCpuTime();
            return cachedCpuTime;
        }
    }


    /** The callers read the cached CPU time under these names. */
    public static int seed() {
        return dummy();
    }

    public static int elapsedCpuTime() {
        return dummy();
    }

    public static int dispatchToken() {
        return dummy();
    }

    /**
     * Entry point for error mapping. The result is either a new IncodeHttpException or the same
     * throwable that was passed in.
     */
    public static final Throwable mapThrowable(Throwable input) {
        int i = A + 9;
        B = i % 128;
        boolean flag = i % 2 == 0;
        if (flag) {
            wrapThrowable(input);
            throw null;
        }

        return wrapThrowable(input);
    }

    private static final Throwable wrapThrowable(Throwable throwable) {
        int i = (B + 111) % 128;
        A = i;
        if (throwable instanceof HttpException) {
            // The response is copied from the HttpException, so status and error body carry over
            // to the new exception.
            return new IncodeHttpException(((HttpException) throwable).response());
        }
        i += 55;
        B = i % 128;
        if (i % 2 == 0) {
            int result = 91 / 0;
        }
        return throwable;
    }
}
