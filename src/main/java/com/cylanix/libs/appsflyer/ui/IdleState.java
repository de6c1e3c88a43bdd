/*
 * Models a stateless "Idle" deep link status with one shared instance.
 */
package com.cylanix.libs.appsflyer.ui;

import deeplink.DeepLinkStatus;

public final class IdleState extends DeepLinkStatus {
    public static final IdleState instance = new IdleState();

    @Override
    public final String toString() {
        return "Idle";
    }

    @Override
    public final int hashCode() {
        return 1275733531;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            // Any other IdleState object still counts as equal, since the type carries no state;
            // the fixed hashCode agrees with that.
            return other instanceof IdleState;
        }
        return true;
    }
}
