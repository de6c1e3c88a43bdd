/*
 * Builds an int table sized to AuthenticationStatus.values() at class load, with slot 1 set to 1
 * and every other slot left 0.
 */
package com.cylanix.libs.prirovo.usecase;

import com.cylanix.core.libs.account.contract.AuthenticationStatus;

// Lookup table used by switches over AuthenticationStatus.
public abstract class AuthenticationStatusSwitchMap {
    public static final int[] $SwitchMap$com$cylanix$core$libs$account$contract$AuthenticationStatus;

    static {
        int[] map = new int[AuthenticationStatus.values().length];
        try {
            // Slot 1 is written by a fixed index, not through a constant's ordinal.
            map[1] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cylanix$core$libs$account$contract$AuthenticationStatus = map;
    }
}
