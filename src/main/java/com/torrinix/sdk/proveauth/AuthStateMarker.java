/*
 * Declares an empty marker interface that has no methods of its own.
 */
package com.torrinix.sdk.proveauth;

public interface AuthStateMarker {

}
