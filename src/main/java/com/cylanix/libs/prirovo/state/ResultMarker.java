/*
 * Marker interface with no methods; ResultState implements it.
 */
package com.cylanix.libs.prirovo.state;

public interface ResultMarker {
}
