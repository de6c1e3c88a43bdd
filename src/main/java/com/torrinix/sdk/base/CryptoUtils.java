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
}
