/*
 * Callback that reads one value from the decrypted object stream in DevicePreferences.getSecure.
 */
package com.torrinix.sdk.deviceauth;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.ObjectInputStream;

public interface StreamReader {
    void read(@NonNull ObjectInputStream in) throws IOException;
}
