/*
 * Final A_2 subclass passing all four constructor arguments through unchanged.
 */
package com.datadog.android.core.internal.data.upload;

public final class y_2 extends A_2 {
    public y_2(boolean flag, int value, Throwable error, int defaultMask) {
        super(flag, value, error, defaultMask);
    }
}
