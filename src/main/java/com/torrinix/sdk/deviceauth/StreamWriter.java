/*
 * Callback that writes one value to the object stream that DevicePreferences.putSecure then
 * encrypts.
 */
package com.torrinix.sdk.deviceauth;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.ObjectOutputStream;

public interface StreamWriter {
    void write(@NonNull ObjectOutputStream out) throws IOException;
}
