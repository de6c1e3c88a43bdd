package com.torrinix.sdk.proveauth;

import app.authtoken.AuthTokenClaims;
import app.authtoken.DeviceAuthSubjectClaim;
import app.authtoken.InstantLinkAuthenticator;
import app.authtoken.MobileAuthSubjectClaim;
import app.authtoken.OtpAuthenticator;
import app.authtoken.PassiveAuthenticator;

import lombok.SneakyThrows;

/**
 * An arbitrary object with state used when completing the auth flow
 */
public class AuthFlowState {
    private int attempt;
    private AuthTokenClaims authTokenClaims;
    private String next;
    private boolean calculateDeviceTrust;
    private boolean phoneNumberProvided;
    private boolean signingConfigured;
    private ProveAuthException failure;
    private int errorCode;

    public AuthFlowState(AuthTokenClaims authTokenClaims) {
        this.authTokenClaims = authTokenClaims;
        this.next = authTokenClaims.getAuthClaim().getNext();
        this.attempt = 0;
        MobileAuthSubjectClaim mobileSubject = authTokenClaims.getAuthClaim().getAuthSubjectsClaim().getMobileAuthSubjectClaim();
        if (mobileSubject != null) {
            OtpAuthenticator otp = mobileSubject.getAuthenticators().getOtpAuthenticator();
            if (otp != null) {
                this.phoneNumberProvided = otp.isMobileNumberProvided();
            }
            InstantLinkAuthenticator instant = mobileSubject.getAuthenticators().getInstantLinkAuthenticator();
            if (instant != null) {
                this.phoneNumberProvided = instant.isMobileNumberProvided();
            }
        }
        DeviceAuthSubjectClaim deviceSubject = authTokenClaims.getAuthClaim().getAuthSubjectsClaim().getDeviceAuthSubjectClaim();
        if (deviceSubject != null) {
            PassiveAuthenticator passive = deviceSubject.getAuthenticators().getPassiveAuthenticator();
            if (passive != null) {
                this.calculateDeviceTrust = passive.getCdt();
            }
        }
    }

    /**
     * Raise an exception if the flow has set one
     */
    @SneakyThrows
    public void checkFailure() {
        if (this.failure != null) {
            throw this.failure;
        }
    }

    public AuthTokenClaims getAuthTokenClaims() {
        return this.authTokenClaims;
    }

    /**
     * Get the next value in the auth flow manifest
     *
     * @return the next manifest value
     */
    public String getNext() {
        return next;
    }

    public boolean isCalculateDeviceTrust() {
        return calculateDeviceTrust;
    }

    public boolean isPhoneNumberProvided() {
        return phoneNumberProvided;
    }

    public boolean isSigningConfigured() {
        return signingConfigured;
    }

    /**
     * Whether the last result was bad or not
     *
     * @return whether the last result was an unknown device
     */
    public boolean isUnknownDeviceError() {
        return errorCode == 10006;
    }

    /**
     * Advance attempt counter
     *
     * @return the attempt number
     */
    public int nextAttempt() {
        return attempt++;
    }

    /**
     * Set the auth token into the claims
     *
     * @param authTokenClaims which to use in the flow
     */
    public void setAuthTokenClaims(AuthTokenClaims authTokenClaims) {
        this.authTokenClaims = authTokenClaims;
    }

    /**
     * Mark a terminal failure with an exception that will cause the flow to fail
     *
     * @param failure an exception thrown when checkFailure is called
     */
    public void setFailure(ProveAuthException failure) {
        this.failure = failure;
        this.next = "done";
    }

    public void setPhoneNumberProvided(boolean phoneNumberProvided) {
        this.phoneNumberProvided = phoneNumberProvided;
    }

    public void setSigningConfigured(boolean signingConfigured) {
        this.signingConfigured = signingConfigured;
    }

    /**
     * Update the next value and interpret a response
     *
     * @param response which to use to update the manifest
     */
    public void updateWithResponse(BaseResponse response) {
        if (response != null) {
            this.next = response.getNext();
            this.errorCode = 0;

            if (response.getError() != null) {
                this.errorCode = response.getError().getCode();
            }
        }
    }
}
