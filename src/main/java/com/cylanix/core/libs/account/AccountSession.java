package com.cylanix.core.libs.account;

import app.auth.RefreshableSession;
import session.UserSession;

public final class AccountSession {

    public final String sessionToken;
    public final String sessionId;

    /**
     * The cast requires a RefreshableSession; any other UserSession throws ClassCastException
     * before prepare and finish run.
     */
    public AccountSession(UserSession userSession) {
        RefreshableSession refreshableSession = (RefreshableSession) userSession;
        refreshableSession.loginToken.prepare();
        refreshableSession.loginToken.finish();
        this.sessionToken = refreshableSession.sessionId;
        this.sessionId = refreshableSession.authTokenJwt;
    }
}
