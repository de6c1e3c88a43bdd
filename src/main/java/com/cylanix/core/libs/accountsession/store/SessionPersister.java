package com.cylanix.core.libs.accountsession.store;

import app.auth.RefreshableSession;

/**
 * A persister that stores a session.
 */
public interface SessionPersister {

  /**
   * Deletes the given {@link RefreshableSession} of the given product.
   * @param session Deserialized session
   * @param productKey The product the session is stored under
   */
  void delete(RefreshableSession session, String productKey);
}
