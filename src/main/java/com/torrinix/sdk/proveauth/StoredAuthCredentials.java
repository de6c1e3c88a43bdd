/*
 * Holds a stored auth id and token pair. validate() throws a ProveAuthException, with false as its
 * second argument, when CryptoUtils.isNullOrEmpty reports either value. The id is checked first,
 * so when both are missing only the id message is reported.
 */
package com.torrinix.sdk.proveauth;

import com.torrinix.sdk.base.CryptoUtils;

public class StoredAuthCredentials {
    String authId;
    String authToken;

    public void validate() throws ProveAuthException {
        if (CryptoUtils.isNullOrEmpty(authId)) {
            throw new ProveAuthException("Stored authid to auth token missing auth ID", false);
        }



        if (CryptoUtils.isNullOrEmpty(authToken)) {
            throw new ProveAuthException("Stored authid to auth token missing auth token", false);
        }

    }
}
