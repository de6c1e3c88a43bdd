package com.torrinix.sdk.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.torrinix.sdk.deviceauth.EncryptDecrypt;
import com.torrinix.sdk.deviceauth.EncryptDecryptException;

import java.nio.charset.StandardCharsets;

/**
 * A preferences file whose values are kept encrypted with the SDK's keystore key (Base64 of
 * EncryptDecrypt's output); a value that no longer decrypts reads as the default.
 */
public class SecurePreferences {
    private final SharedPreferences preferences;
    private final EncryptDecrypt encryptDecrypt = new EncryptDecrypt();

    public SecurePreferences(String fileName, Context context) {
        preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defaultValue) {
        String stored = preferences.getString(key, null);
        if (stored == null) {
            return defaultValue;
        }
        try {
            return new String(encryptDecrypt.decrypt(Base64.decode(stored, Base64.DEFAULT)), StandardCharsets.UTF_8);
        } catch (EncryptDecryptException | IllegalArgumentException e) {
            return defaultValue;
        }
    }

    public void putString(String key, String value) {
        try {
            byte[] sealed = encryptDecrypt.encrypt(value.getBytes(StandardCharsets.UTF_8));
            preferences.edit().putString(key, Base64.encodeToString(sealed, Base64.NO_WRAP)).apply();
        } catch (EncryptDecryptException e) {
            throw new IllegalStateException("Failed to store secured value " + key, e);
        }
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
