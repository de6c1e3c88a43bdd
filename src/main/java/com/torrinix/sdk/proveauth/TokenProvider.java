package com.torrinix.sdk.proveauth;

/**
 * Token provider interface class
 */
public interface TokenProvider
{
  /**
   * Returns the token that callers place after "Bearer " in Authorization headers.
   */
  String getToken();
}
