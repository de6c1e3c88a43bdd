package com.torrinix.sdk.proveauth;

/**
 * Marker interface.
 */
public interface OtpMarker
{
}
