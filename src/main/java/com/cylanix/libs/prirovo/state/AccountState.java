/*
 * Marker interface with no methods; ActiveState implements it.
 */
package com.cylanix.libs.prirovo.state;

public interface AccountState {
}
