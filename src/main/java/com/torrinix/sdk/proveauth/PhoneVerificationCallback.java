/*
 * Listener with three no-argument events: resend, error and mobile number change.
 */
package com.torrinix.sdk.proveauth;

public interface PhoneVerificationCallback
{
    void onResend();

    void onError();

    void onMobileNumberChange();
}
