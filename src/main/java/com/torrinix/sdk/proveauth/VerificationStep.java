/*
 * Marker interface with no methods, used as the type of verification step passed to
 * UserVerificationManager.
 */
package com.torrinix.sdk.proveauth;

public interface VerificationStep {
}
