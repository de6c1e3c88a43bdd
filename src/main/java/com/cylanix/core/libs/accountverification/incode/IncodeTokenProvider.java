package com.cylanix.core.libs.accountverification.incode;

/**
 * Supplies an Incode token.
 */
public interface IncodeTokenProvider {
  String getToken();
}
