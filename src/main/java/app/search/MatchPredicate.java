package app.search;

import app.model.PxEndpointType;

import app.session.Session;

/**
 * Tests an endpoint against the given session.
 */
public interface MatchPredicate {
    boolean matches(Session session, PxEndpointType endpoint);
}
