/*
 * Empty interface with no members, so it only tags the types that implement it.
 */
package com.torrinix.sdk.proveauth;

public interface AuthMarker
{
}
