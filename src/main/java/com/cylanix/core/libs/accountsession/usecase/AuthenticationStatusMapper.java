/*
 * Builds, once at class load, an int table with one slot per AuthenticationStatus constant, where
 * only index 1 is set to 1 and every other slot stays 0, for switch statements over that enum.
 */
package com.cylanix.core.libs.accountsession.usecase;

import com.cylanix.core.libs.account.contract.AuthenticationStatus;

/**
 * Ordinal-to-case table for switches over {@link AuthenticationStatus}.
 */
public abstract class AuthenticationStatusMapper {
    public static final int[] $SwitchMap$com$cylanix$core$libs$account$contract$AuthenticationStatus;

    static {
        int[] is = new int[AuthenticationStatus.values().length];
        try {
            is[1] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cylanix$core$libs$account$contract$AuthenticationStatus = is;
    }
}
