package com.torrinix.sdk.proveauth;

/** The user-verification result that the app hands back; sent as the body of the mobile-active check. */
public class VerificationResult {
}
