/*
 * Gives two distinct shared instances, which can only be compared by identity because no equals is
 * defined.
 */
package com.cylanix.libs.prirovo.state;

public final class ActiveState implements AccountState {
    public static final ActiveState Active = new ActiveState();
    public static final ActiveState Inactive = new ActiveState();
}
