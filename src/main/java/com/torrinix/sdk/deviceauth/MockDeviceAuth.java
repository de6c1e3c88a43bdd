package com.torrinix.sdk.deviceauth;

import android.content.Context;

import androidx.annotation.NonNull;

/** The device authenticator that a client built with withMockDeviceAuth(true) uses. */
public class MockDeviceAuth extends DeviceAuthenticator {
    public MockDeviceAuth(@NonNull Context context, @NonNull String appNameSpace) throws DeviceAuthException {
        super(context, appNameSpace);
    }
}
