/*
 * Adapts an account-model session to WebViewSession. It copies the session's JWT auth token and
 * session id into final fields at construction, so later reads return those captured values even
 * if the source session changes.
 */
package com.cylanix.core.libs.account;

import app.auth.RefreshableSession;
import com.cylanix.coremodules.webview.WebViewSession;

public final class AccountSession implements WebViewSession {

    public final String sessionToken;
    public final String sessionId;

    /**
     * The cast requires a RefreshableSession; any other account session throws ClassCastException.
     */
    public AccountSession(account.model.AccountSession userSession) {
        RefreshableSession refreshableSession = (RefreshableSession) userSession;
        this.sessionToken = refreshableSession.getAuthTokenJwt();
        this.sessionId = refreshableSession.getSessionId();
    }

    @Override
    public String getSessionToken() {
        return sessionToken;
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }
}
