package com.torrinix.sdk.proveauth;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Behavior and preferences for AuthPreferences
 */
public class AuthPreferences {

    /**
     * String of text representing the namespace of the application
     */
    private static final String APPLICATION_NAMESPACE = "application_namespace";

    /**
     * Default File name
     */
    private static final String DEFAULT_FILE = "com.torrinix.sdk.proveauth";

    /**
     * String of text for endpoint
     */
    private static final String ENDPOINT = "endpoint";

    /**
     * String of text for challenge
     */
    private static final String CHALLENGE = "challenge";

    /**
     * String of text for binding method
     */
    private static final String BINDING_METHOD = "binding_method";

    /**
     * Shared Preferences instance
     */
    private final SharedPreferences sharedPreferences;

    /**
     * Constructor
     *
     * @param context application context
     */
    public AuthPreferences(final Context context) {
        this.sharedPreferences = context.getSharedPreferences(DEFAULT_FILE, Context.MODE_PRIVATE);
    }

    /**
     * Get String
     *
     * @param key pref name
     * @return a string value
     */
    private String getString(String key) {
        return sharedPreferences.getString(key, null);
    }

    /**
     * Put String
     *
     * @param key pref name
     * @param value pref value
     */
    private void putString(String key, String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }

    /**
     * Remove from SharedPreferences
     * @param key name of preferences
     */
    private void remove(String key) {
        sharedPreferences.edit().remove(key).apply();
    }

    /**
     * Get application namespace
     *
     * @return application namespace
     */
    public String getApplicationNamespace() {
        return getString(APPLICATION_NAMESPACE);
    }

    /**
     * Get binding method
     *
     * @return binding method
     */
    public String getBindingMethod() {
        return getString(BINDING_METHOD);
    }

    /**
     * Get the stored challenge
     *
     * @return the stored challenge, or null if none is stored
     */
    public Challenge getChallenge() {
        final String challengeString = getString(CHALLENGE);
        if (challengeString == null)
            return null;
        else
            return new Gson().fromJson(challengeString, Challenge.class);
    }

    /**
     * Get the auth endpoint
     *
     * @return endpoint
     */
    public String getEndpoint() {
        return getString(ENDPOINT);
    }

    /**
     * Set application namespace
     *
     * @param applicationNamespace of application
     */
    public void putApplicationNamespace(String applicationNamespace) {
        putString(APPLICATION_NAMESPACE, applicationNamespace);
    }

    /**
     * Set binding method
     *
     * @param bindingMethod binding method
     */
    public void putBindingMethod(String bindingMethod) {
        putString(BINDING_METHOD, bindingMethod);
    }

    /**
     * Store the challenge
     *
     * @param challenge challenge to store
     */
    public void putChallenge(Challenge challenge) {
        putString(CHALLENGE, new Gson().toJson(challenge));
    }

    /**
     * Set endpoint
     *
     * @param endpoint of server
     */
    public void putEndpoint(String endpoint) {
        putString(ENDPOINT, endpoint);
    }

    /**
     * Remove Binding Method
     */
    public void removeBindingMethod() {
        remove(BINDING_METHOD);
    }

    /**
     * Clear the Auth preferences for resetting the device
     */
    public void reset() {
        sharedPreferences.edit()
                .remove(APPLICATION_NAMESPACE)
                .remove(ENDPOINT)
                .remove(CHALLENGE)
                .remove(BINDING_METHOD)
                .apply();
    }
}
