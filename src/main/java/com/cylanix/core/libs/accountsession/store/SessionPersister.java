package com.cylanix.core.libs.accountsession.store;

import app.auth.RefreshableSession;

/**
 * A persister that stores a session.
 */
public interface SessionPersister {

  /**
   * Store the given {@link RefreshableSession} with the given {@code serializedSession}.
   * @param session Deserialized session
   * @param serializedSession Serialized session
   */
  void persist(RefreshableSession session, String serializedSession);
}
