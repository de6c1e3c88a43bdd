package com.torrinix.sdk.proveauth;

import java.util.Objects;

/**
 * For providing security challenge
 */
public class ChallengeProvider {

    /**
     * The backend to be using
     */
    private final BaseApiClient backend;

    /**
     * Storage for preference storage
     */
    private final AuthPreferences preferences;

    /**
     * Constructor
     *
     * @param backend - as specified
     * @param preferences - as specified
     */
    public ChallengeProvider(BaseApiClient backend, AuthPreferences preferences) {
        this.backend = backend;
        this.preferences = preferences;
    }

    /**
     * Get the challenge from server
     *
     * @param deviceId to be challenged
     * @return challenge string
     * @throws NetworkException when server fail
     */
    public String getChallenge(String deviceId) throws NetworkException {
        Challenge challenge = preferences.getChallenge();
        if (challenge == null || challenge.isExpired() || !Objects.equals(challenge.getDeviceId(), deviceId)) {
            challenge = backend.getChallenge(deviceId);
            challenge.calculateExpiration();
            challenge.setDeviceId(deviceId);
            preferences.putChallenge(challenge);
        }
        return challenge.getChallenge();
    }
}
