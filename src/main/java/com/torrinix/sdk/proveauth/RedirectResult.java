package com.torrinix.sdk.proveauth;

import android.net.Uri;

import com.torrinix.sdk.base.CryptoUtils;

import java.util.Set;

/**
 * A utility class that parses data from the redirect URL into individual fields that can be referenced by caller.
 */
public class RedirectResult {

    /**
     * Holds the auth ID and session-completed flag read from one redirect URL.
     */
    private String authId;
    private boolean authSessionCompleted;

    /**
     * Parses the redirect URL and returns a {@link RedirectResult}.
     *
     * @param url the redirect URL.
     * @return {@link RedirectResult}.
     * @throws ProveAuthException if url can't be parsed.
     */
    public static RedirectResult parse(String url) throws ProveAuthException {
        Uri uri = Uri.parse(url);

        String authId = uri.getQueryParameter("authId");
        // A null or empty authId rejects the whole URL.
        if (CryptoUtils.isNullOrEmpty(authId)) {
            throw new ProveAuthException("Redirect URL missing auth ID", false);
        }

        Set<String> queryParams = uri.getQueryParameterNames();
        // asc must be present. This check keeps a missing value from silently becoming false.
        if (!queryParams.contains("asc")) {
            throw new ProveAuthException("Redirect URL missing ASC value", false);
        }

        RedirectResult redirectResult = new RedirectResult();
        redirectResult.authId = authId;
        // Any value other than false or 0 counts as completed. The default is never used, because
        // asc was checked above.
        redirectResult.authSessionCompleted = uri.getBooleanQueryParameter("asc", false);

        return redirectResult;
    }

    public String getAuthId() {
        return authId;
    }

    public boolean isAuthSessionCompleted() {
        return authSessionCompleted;
    }
}
