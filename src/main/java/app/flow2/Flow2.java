/*
 * Contract for an authentication flow: execute runs it with a session and context and returns a
 * string result.
 */
package app.flow2;

import app.auth2.AuthContext;
import session.FlowSession;

public interface Flow2 {
    String execute(FlowSession session, AuthContext fullAuthContext);
}
