/*
 * Runnable that hands a stored error back to an OtpFallbackFlow: kind 0 calls finishOtpFallback,
 * and any other kind calls startOtpFallback, each with a null second argument.
 */
package com.torrinix.sdk.proveauth;

public final class ErrorCallbackTask implements Runnable
{
  public final int kind;
  public final OtpFallbackFlow owner;
  public final ProveAuthException error;

  public ErrorCallbackTask(final OtpFallbackFlow owner,
      final ProveAuthException error,
      final ProveAuthCallback callback,
      final int kind)
  {
    this.kind = kind;
    this.owner = owner;
    this.error = error;
  }

  @Override
  public final void run()
  {
    switch (this.kind)
    {
      case 0 -> this.owner.finishOtpFallback(this.error, null);
      default -> this.owner.startOtpFallback(this.error, null);
    }
  }
}
