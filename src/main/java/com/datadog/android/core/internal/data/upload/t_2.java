/*
 * A_2 subclass: flag false, given value kept, mask 4 clears error.
 */
package com.datadog.android.core.internal.data.upload;

public final class t_2 extends A_2 {
    public t_2(int value) {
        super(false, value, null, 4);
    }
}
