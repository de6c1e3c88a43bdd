/*
 * A_2 subclass whose shared instance d has flag false, value 0, error null.
 */
package com.datadog.android.core.internal.data.upload;

public final class z_2 extends A_2 {
    public static final z_2 d = new z_2(false, 0, null, 4);

    public z_2(boolean flag, int value, Throwable error, int defaultMask) {
        super(flag, value, error, defaultMask);
    }
}
