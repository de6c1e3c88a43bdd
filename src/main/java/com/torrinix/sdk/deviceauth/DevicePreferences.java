/*
 * Stores string values encrypted in a single private SharedPreferences file shared by all
 * namespaces. Each value is written with ObjectOutputStream.writeUTF, encrypted by EncryptDecrypt
 * and saved as Base64, and reading reverses these steps. Entry names embed the MD5 hex of the app
 * namespace, and device id entries also embed the MD5 hex of their key id, so namespaces and key
 * ids can share the file. Entries that fail to decrypt because of a key mismatch or bad format are
 * deleted and read back as the caller's default.
 */
package com.torrinix.sdk.deviceauth;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrinix.sdk.base.LogManager;
import com.torrinix.sdk.base.Logger2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.crypto.AEADBadTagException;

public class DevicePreferences {
    private final Logger2 logger;

    private static final String DEFAULT_FILE = "com.torrinix.sdk.deviceauth";
    /**
     * The first %s is hexMd5(appNameSpace) and the second is hexMd5(keyId), giving names like
     * "keys/<32 hex>/<32 hex>/deviceID".
     */
    static final String DEVICE_ID_PREFERENCE_KEY = "keys/%s/%s/deviceID";
    static final String KEY_ID_PREFERENCE_KEY = "keys/%s/keyId";

    private SharedPreferences sharedPreferences;
    private EncryptDecrypt encryptDecrypt;
    private String appNameSpace;

    /**
     * Since hexMd5 returns "" for empty input, rejecting an empty namespace keeps the namespace
     * part of every entry name non-empty.
     */
    public DevicePreferences(@NonNull Context context, @NonNull String appNameSpace) {
        logger = LogManager.getLogger("DevicePreferences");
        if (TextUtils.isEmpty(appNameSpace)) {
            throw new IllegalArgumentException("invalid app name space");
        }
        this.appNameSpace = appNameSpace;
        this.sharedPreferences = context.getSharedPreferences(DEFAULT_FILE, Context.MODE_PRIVATE);
        this.encryptDecrypt = new EncryptDecrypt();
    }


    @CheckResult
    private boolean getSecure(@NonNull String key, @NonNull StreamReader reader) throws DeviceAuthException {
        String base64Value = sharedPreferences.getString(key, null);
        if (base64Value != null) {
            byte[] serializedValue = null;
            try {
                serializedValue = Base64.decode(base64Value, Base64.DEFAULT);
                serializedValue = encryptDecrypt.decrypt(serializedValue);
                ByteArrayInputStream inputStream = new ByteArrayInputStream(serializedValue);
                ObjectInputStream objectInputStream = new ObjectInputStream(inputStream);
                reader.read(objectInputStream);
                objectInputStream.close();
                return true;
            } catch (EncryptDecryptException e) {
                if (e.getCause() instanceof AEADBadTagException && e.getCause().getCause() != null &&
                        e.getCause().getCause().getMessage() != null &&
                        e.getCause().getCause().getMessage().contains("verification failed")) {
                    // the stored value can't be decrypted with the current key: drop it and fall back to the default
                    String message = "Failed to decrypt secured value " + key + " due to non-matching encryption key. Using default value instead.";
                    logger.w(message, e);
                    sharedPreferences.edit().remove(key).apply();
                } else if (e.getCause() instanceof StreamCorruptedException) {
                    // same as above: remove the stored value so that the default is used instead
                    String message = "Failed to decrypt secured value " + key + " due to unexpected data format. Using default value instead.";
                    logger.w(message, e);
                    sharedPreferences.edit().remove(key).apply();
                } else {
                    throw e;
                }
            } catch (StreamCorruptedException e) {
                // the decrypted value has an unexpected format: remove it so that the default is used instead
                String message = "Failed to read secured value " + key + " due to unexpected data format. Using default value instead.";
                logger.w(message, e);
                sharedPreferences.edit().remove(key).apply();
            } catch (IOException e) {
                throw new DeviceAuthException("Failed to read secured value", e);
            } finally {
                if (serializedValue != null) {
                    // Zeroes whichever buffer serializedValue last held: the decrypted plaintext
                    // after a successful decrypt, or the decoded ciphertext if decryption threw.
                    Arrays.fill(serializedValue, (byte) 0);
                }
            }
        }
        return false;
    }

    /**
     * Returns "" for null or empty input without hashing. Any other input yields 16 digest bytes,
     * which become 32 lowercase hex characters.
     */
    private static String hexMd5(@Nullable String value) throws DeviceAuthException {
        if (value == null || value.isEmpty()) {
            return "";
        }
        byte[] bytesOfMessage = value.getBytes(StandardCharsets.UTF_8);
        MessageDigest md;
        try {
            md = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new DeviceAuthException("Can't get MD5 algorithm", e);
        }

        byte[] thedigest = md.digest(bytesOfMessage);
        return toHexString(thedigest);
    }

    /**
     * Encodes a value the way getSecure decodes it. The plaintext is zeroed once encrypted, and
     * apply() updates the in-memory values at once while writing to disk in the background.
     */
    private void putSecure(@NonNull String key, @NonNull StreamWriter writer) throws DeviceAuthException {
        try {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(outputStream);
            writer.write(objectOutputStream);
            objectOutputStream.close();
            byte[] secret = outputStream.toByteArray();
            byte[] encrypted = encryptDecrypt.encrypt(secret);
            Arrays.fill(secret, (byte) 0);
            outputStream.reset();
            String rawValue = Base64.encodeToString(encrypted, Base64.DEFAULT);
            sharedPreferences.edit().putString(key, rawValue).apply();
        } catch (IOException e) {
            throw new DeviceAuthException("Failed to put secured value", e);
        }
    }

    /**
     * Masking with 0xFF maps a negative byte into 0 to 255, and single digits get a leading zero:
     * byte -1 gives "ff" and byte 10 gives "0a".
     */
    private static String toHexString(byte[] bytes) {
        StringBuilder hexString = new StringBuilder();
        for (byte aByte : bytes) {
            String hex = Integer.toHexString(0xFF & aByte);
            if (hex.length() == 1) hexString.append('0');
            hexString.append(hex);
        }
        return hexString.toString();
    }

    @NonNull
    public Map<String, String> getAll() {
        Set<String> keys = sharedPreferences.getAll().keySet();
        Map<String, String> result = new HashMap<>();
        for (String key : keys) {
            try {
                result.put(key, getStringSecure(key, ""));
            } catch (DeviceAuthException e) {
                logger.w("Unable to get encrypted value from DevicePreferences by the key: " + key, e);
            }
        }
        return result;
    }

    @NonNull
    public String getDeviceId(@NonNull String keyId) throws DeviceAuthException {
        return getStringSecure(String.format(DEVICE_ID_PREFERENCE_KEY, this.hexMd5(this.appNameSpace), this.hexMd5(keyId)), "");
    }

    @NonNull
    public String getKeyId() throws DeviceAuthException {
        return getStringSecure(String.format(KEY_ID_PREFERENCE_KEY, this.hexMd5(this.appNameSpace)), "");
    }

    @NonNull
    public String getStringSecure(@NonNull String key, @NonNull String defaultValue) throws DeviceAuthException {
        // The one-element array lets the lambda pass the read string out, because a lambda can
        // only capture effectively final locals.
        final String[] result = new String[1];
        boolean valueExists = getSecure(key, in -> result[0] = in.readUTF());
        return valueExists ? result[0] : defaultValue;
    }

    public void putDeviceId(@NonNull String keyId, @NonNull String deviceId) throws DeviceAuthException {
        putStringSecure(String.format(DEVICE_ID_PREFERENCE_KEY, this.hexMd5(this.appNameSpace), this.hexMd5(keyId)), deviceId);
    }

    public void putKeyId(@NonNull String keyId) throws DeviceAuthException {
        putStringSecure(String.format(KEY_ID_PREFERENCE_KEY, this.hexMd5(this.appNameSpace)), keyId);
    }

    public void putStringSecure(@NonNull String key, @NonNull String value) throws DeviceAuthException {
        putSecure(key, out -> out.writeUTF(value));
    }

    /**
     * Clears the whole file, so the ids of every namespace are lost, not just this one's.
     */
    public void resetAll() {
        sharedPreferences.edit().clear().apply();
    }

    /**
     * The key id is read first because the device id entry name is built from it; removing the key
     * id entry first would leave the device id entry unreachable.
     */
    public void resetCurrentKeys() throws DeviceAuthException {
        String keyId = getKeyId();

        String deviceIdKey = String.format(DEVICE_ID_PREFERENCE_KEY, hexMd5(appNameSpace), hexMd5(keyId));
        sharedPreferences.edit().remove(deviceIdKey).apply();

        String keyIdKey = String.format(KEY_ID_PREFERENCE_KEY, hexMd5(appNameSpace));
        sharedPreferences.edit().remove(keyIdKey).apply();
    }
}
