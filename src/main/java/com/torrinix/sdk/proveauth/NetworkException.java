/*
 * ProveAuthException for backend call failures, carrying a description, an optional cause and a
 * flag that tells callers whether to retry.
 */
package com.torrinix.sdk.proveauth;

public class NetworkException extends ProveAuthException
{
  public NetworkException(String errorDescription, boolean shouldRetry)
  {
    super(errorDescription, shouldRetry);
  }

  public NetworkException(String errorDescription, Throwable cause, boolean shouldRetry)
  {
    super(errorDescription, cause, shouldRetry);
  }

}
