package com.cylanix.core.libs.accountsession.store;

/**
 * A listener that is informed of changes to a persisted account session.
 */
public interface SessionListener {
  /**
   * Called with the serialized session.
   * @param serializedSession the serialized session
   */
  void onSessionChanged(String serializedSession);
}
