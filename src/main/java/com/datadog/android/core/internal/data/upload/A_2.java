package com.datadog.android.core.internal.data.upload;

import org.jetbrains.annotations.NotNull;

public abstract class A_2 {

    public final boolean a;
    public final int b;
    public final Throwable c;

    @NotNull
    public static final o_2 Companion = new o_2();

    /**
     * Example: mask 6 gives b = 0 and c = null whatever was passed, mask 0 keeps both, other bits
     * have no effect.
     */
    public A_2(boolean flag, int value, Throwable error, int defaultMask) {
        // Bit 2 of the mask resets the value to 0, bit 4 resets the error to null.
        int resolvedValue = (defaultMask & 2) != 0 ? 0 : value;
        Throwable resolvedError = (defaultMask & 4) != 0 ? null : error;
        this.a = flag;
        this.b = resolvedValue;
        this.c = resolvedError;
    }
}
