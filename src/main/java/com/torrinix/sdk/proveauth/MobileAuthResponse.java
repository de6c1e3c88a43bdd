package com.torrinix.sdk.proveauth;

/** API Response for returning the Authorization Result */
public class MobileAuthResponse extends AuthResponse {

}
