package com.torrinix.sdk.base;

/** Small helpers that the SDK's token and challenge code share. */
public final class CryptoUtils {
    private CryptoUtils() {
    }

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }

    /** The current time in whole seconds since the epoch, as token expiries count it. */
    public static long currentTimeInSeconds() {
        return System.currentTimeMillis() / 1000L;
    }

    /** Lower-case hex of the SHA-256 digest of [value]'s UTF-8 bytes. */
    public static String toSHA256Hex(String value) throws java.security.NoSuchAlgorithmException {
        return toSHA256Hex(value.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /** Lower-case hex of the SHA-256 digest of [value]. */
    public static String toSHA256Hex(byte[] value) throws java.security.NoSuchAlgorithmException {
        byte[] digest = java.security.MessageDigest.getInstance("SHA-256").digest(value);
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }
}
