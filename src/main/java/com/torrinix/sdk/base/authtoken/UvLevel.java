package com.torrinix.sdk.base.authtoken;

/** How strongly the token's passive authenticator asks for user verification (biometrics). */
public enum UvLevel {
    REQUIRED,
    PREFERRED
}
