/*
 * Stand-in for the listener type of a phone maker's app-store install-referrer library (not served),
 * which the served attribution SDK names when it starts. Only the listener is here: the store's
 * client is not, so the SDK finds no such store on this device and asks it nothing.
 */
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
