package com.torrinix.sdk.proveauth;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Mobile instant authentication: the backend names a URL, the phone opens it (following its
 * redirects), and the "vfp" value that the last URL carries is handed back to finish the step.
 */
public class MobileAuthManager {
    private static final int MAX_REDIRECTS = 10;

    private final String authToken;
    private final ProveAuthApiClient networking;
    private final Context context;
    private final boolean testMode;

    public MobileAuthManager(String authToken, ProveAuthApiClient networking, Context context, boolean testMode) {
        this.authToken = authToken;
        this.networking = networking;
        this.context = context;
        this.testMode = testMode;
    }

    /** Runs the step against the backend at [endpoint] and gives back the flow's next step. */
    public StartResponse runMobileAuth(String endpoint) throws ProveAuthException {
        StartMobileResponse start = networking.mobileStart(authToken);
        if (start.getError() != null) {
            throw new ProveAuthException("Mobile auth start failed: " + start.getError().getMessage(), true);
        }
        String vfp = Uri.parse(follow(start.getRedirectUrl())).getQueryParameter("vfp");
        if (vfp == null || vfp.isEmpty()) {
            throw new ProveAuthException("Mobile auth redirect carried no vfp", true);
        }
        FinishMobileResponse finish = networking.mobileFinish(authToken, new FinishMobileRequest(vfp));
        StartResponse next = new StartResponse();
        next.setError(finish.getError());
        next.setNext(finish.getNext());
        next.setAuthentication(finish.getAuthentication());
        return next;
    }

    private static String follow(String url) throws ProveAuthException {
        if (url == null) {
            throw new ProveAuthException("Mobile auth start gave no redirect URL", true);
        }
        try {
            for (int i = 0; i < MAX_REDIRECTS; i++) {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setInstanceFollowRedirects(false);
                int status;
                String location;
                try {
                    status = connection.getResponseCode();
                    location = connection.getHeaderField("Location");
                } finally {
                    connection.disconnect();
                }
                if (status / 100 != 3 || location == null) {
                    return url;
                }
                url = new URL(new URL(url), location).toString();
            }
            throw new ProveAuthException("Mobile auth redirected too often", true);
        } catch (IOException e) {
            throw new NetworkException("Mobile auth redirect failed", e, true);
        }
    }
}
