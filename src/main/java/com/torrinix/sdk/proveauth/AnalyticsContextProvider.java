package com.torrinix.sdk.proveauth;

/** The app's start step: it gets an auth token from the app's server and hands it to the callback. */
public interface AnalyticsContextProvider {
    void execute(ChallengeCallback callback);
}
