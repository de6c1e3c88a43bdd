/*
 * Marker interface with no methods; LoadState implements it.
 */
package com.cylanix.libs.prirovo.state;

public interface LoadAction {
}
