/*
 * Adapts a DeviceAuthenticator to the generic Signer interface, so code written against Signer can
 * sign with the device's keys.
 */
package com.torrinix.sdk.proveauth;

import com.torrinix.sdk.base.SigningException;
import com.torrinix.sdk.base.Signer;
import com.torrinix.sdk.deviceauth.DeviceAuthException;
import com.torrinix.sdk.deviceauth.DeviceAuthenticator;

public class DeviceDataSigner implements Signer {
    private final DeviceAuthenticator deviceAuth;
    /**
     * Fixed at construction and passed unchanged to signPayload on every sign call.
     */
    private final boolean forJwt;

    public DeviceDataSigner(DeviceAuthenticator deviceAuth, boolean forJwt) {
        this.deviceAuth = deviceAuth;
        this.forJwt = forJwt;
    }

    @Override
    public byte[] sign(byte[] payload) throws SigningException {
        try {
            return this.deviceAuth.signPayload(payload, this.forJwt);
        } catch (DeviceAuthException e) {
            throw new SigningException("Failed to sign payload", e);
        }
        
    }
}
