package com.torrinix.sdk.deviceauth;

import android.content.Context;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.security.GeneralSecurityException;

/**
 * The device authenticator's encrypted store: DevicePreferences' key and device ids, and the id of
 * the biometric-protected (step-up) key beside them.
 */
public class SecurePreferences extends DevicePreferences {
    private static final String STEP_UP_KEY_ID_PREFERENCE_KEY = "keys/%s/stepUpKeyId";
    private final String stepUpKeyIdKey;

    public SecurePreferences(@NonNull Context context, @NonNull String appNameSpace) throws GeneralSecurityException, IOException {
        super(context, appNameSpace);
        stepUpKeyIdKey = String.format(STEP_UP_KEY_ID_PREFERENCE_KEY, appNameSpace);
    }

    /** The step-up key's id; empty when none is registered. */
    @NonNull
    public String getStepUpKeyId() throws DeviceAuthException {
        return getStringSecure(stepUpKeyIdKey, "");
    }

    public void putStepUpKeyId(@NonNull String keyId) throws DeviceAuthException {
        putStringSecure(stepUpKeyIdKey, keyId);
    }

    public void removeStepUpKeyId() throws DeviceAuthException {
        putStringSecure(stepUpKeyIdKey, "");
    }
}
