package com.torrinix.sdk.proveauth;

import android.content.Context;

import com.google.gson.Gson;
import com.torrinix.sdk.base.SecurePreferences;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.CertificateException;

/**
 * EncryptedAuthPreferences allows sensitive data to be stored inside secure preferences
 *
 */
public class EncryptedAuthPreferences extends SecurePreferences {

    private static final String DEVICE_CONTEXT = "device_context";
    private static final String AUTHID_AUTH_TOKEN_MAP = "authid_auth_token_map";
    private static final String DEFAULT_ENCRYPTED_FILE = "com.torrinix.sdk.encrypted.proveauth";

    public EncryptedAuthPreferences(Context context) throws IOException, InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, CertificateException {
        super(DEFAULT_ENCRYPTED_FILE, context);

    }

    /**
     * Get Authid to Auth Token Map
     * @return the stored map, or an empty one if none is stored
     */
    public StoredAuthCredentials getAuthIdToAuthTokenMap(){
        String authTokenMap = getString(AUTHID_AUTH_TOKEN_MAP, null);
        if(authTokenMap != null){
            return new Gson().fromJson(authTokenMap, StoredAuthCredentials.class);
        } else {
            return new StoredAuthCredentials();
        }
    }

    /**
     * Get the device context
     * @return device context
     */
    public String getDeviceContext(){
        return getString(DEVICE_CONTEXT, null);
    }

    /**
     * Store authid to token map
     * @param authIdTokenMap the map to store
     */
    public void putAuthIdToAuthTokenMap(StoredAuthCredentials authIdTokenMap){
        putString(AUTHID_AUTH_TOKEN_MAP, new Gson().toJson(authIdTokenMap));
    }

    /**
     * Store the device context
     * @param token the device context to store
     */
    public void putDeviceContext(String token){
        putString(DEVICE_CONTEXT, token);
    }

    /**
     * Remove authid to token map
     */
    public void removeAuthIdToAuthTokenMap(){
        remove(AUTHID_AUTH_TOKEN_MAP);
    }

    /**
     * Remove device context
     */
    public void removeDeviceContext() {
        remove(DEVICE_CONTEXT);
    }
}
