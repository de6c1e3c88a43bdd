/*
 * Returns one of five results from call, chosen by the int fixed at construction: a new
 * ResponseCorrections, the local host address, null, a new empty ArrayList, or, for 4 and any
 * other value, the result of a static call. Only the local host lookup can throw
 * UnknownHostException, which is why call declares it.
 */
package com.telrofen.welcome_sdk.data;

import com.telrofen.welcome_sdk.data.remote.model.ResponseCorrections;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.concurrent.Callable;

// Supplies the value picked by variant.
public final class DefaultValueCallable implements Callable {
    public final int variant;

    public DefaultValueCallable(int i) {
        this.variant = i;
    }

    @Override
    public final Object call() throws UnknownHostException {
        switch (this.variant) {
            case 0:
                return new ResponseCorrections();
            case 1:
                return InetAddress.getLocalHost();
            case 2:
                return null;
            case 3:
                return new ArrayList();
            default:
                return io.sentry.android.core.internal.util.c_2.b.a();
        }
    }
}
