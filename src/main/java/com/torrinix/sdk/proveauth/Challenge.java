package com.torrinix.sdk.proveauth;

import com.google.gson.annotations.Expose;
import com.torrinix.sdk.base.CryptoUtils;

/**
 * For server returning a Challenge
 */
public class Challenge {

    /**
     * The challenge string
     */
    @Expose
    private String challenge;

    /**
     * Expiry (in seconds)
     */
    @Expose
    private int ttl;

    /**
     * Time duration to check if a challenge is expired (exp date - 60 seconds)
     */
    private long expiredIn;

    /**
     * Device Id that represents this device
     */
    @Expose
    private String deviceId;

    /**
     * Calculate the expired time for verifying challenge
     */
    public void calculateExpiration() {
        this.expiredIn = CryptoUtils.currentTimeInSeconds() + this.ttl - 60;
    }

    /**
     * Get the challenge
     *
     * @return challenge string
     */
    public String getChallenge() {
        return challenge;
    }

    /**
     * Get the Device Id
     *
     * @return device ID string that represents the device
     */
    public String getDeviceId() {
        return deviceId;
    }

    /**
     * Get the expired time in seconds
     *
     * @return exp time in seconds
     */
    public long getExpiredIn() {
        return expiredIn;
    }

    /**
     * Get the expired time in seconds
     *
     * @return ttl time in seconds
     */
    public int getTtl() {
        return ttl;
    }

    /**
     * Check if a challenge is expired
     *
     * @return true = is expired
     */
    public boolean isExpired() {
        return CryptoUtils.currentTimeInSeconds() >= expiredIn;
    }

    /**
     * Set the challenge
     *
     * @param challenge string
     */
    public void setChallenge(String challenge) {
        this.challenge = challenge;
    }

    /**
     * Set the Device Id that represents the device
     *
     * @param deviceId string representing
     */
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * Set the ttl time in second
     *
     * @param ttl time in second
     */
    public void setTtl(int ttl) {
        this.ttl = ttl;
    }
}
