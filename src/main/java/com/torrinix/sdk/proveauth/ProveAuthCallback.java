package com.torrinix.sdk.proveauth;

/**
 * ProveAuth API callback class used for authentication.
 */
public interface ProveAuthCallback
{
  /**
   * Invoked when the API call completes successfully.
   *
   * @param result result of the call
   */
  void onSuccess(final Object result);

  /**
   * Invoked when authentication fails with an error.
   *
   * @param error Error object
   */
  void onFailure(final ProveAuthException error);
}
