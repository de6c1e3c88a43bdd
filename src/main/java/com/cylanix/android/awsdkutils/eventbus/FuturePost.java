/*
 * Delayed-post handle; toString returns the same constant text for every instance.
 */
package com.cylanix.android.awsdkutils.eventbus;

public final class FuturePost {

    @Override
    public final String toString() {
        return "FuturePost{tag=''}";
    }
}
