package com.torrinix.sdk.proveauth;

/** API Response for querying the Device Trust Status */
public class DeviceTrustResponse extends AuthResponse {
}
