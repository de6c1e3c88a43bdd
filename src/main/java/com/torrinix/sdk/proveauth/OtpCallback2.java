package com.torrinix.sdk.proveauth;

/**
 * Callback Interface for prompting a user for OTP
 */
public interface OtpCallback2 {

    /**
     * Called when an error occurs prompting the user for OTP
     */
    void onError();

    /**
     * Called when user provides their phone number
     */
    void onSuccess(PhoneNumberRequest2 phoneNumber);
}
