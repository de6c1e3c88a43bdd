package com.torrinix.sdk.proveauth;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Indicates that specified endpoint expects signed requests
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface SignedEndpoint {
}
