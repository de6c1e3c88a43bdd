/*
 * Checked exception that pairs a failure cause with the StepCode where it happened, and puts that
 * step at the front of its message.
 */
package com.torrinix.sdk.mobileauth;

public class AuthProcessException extends Exception
{
  private final StepCode stepCode;

  public AuthProcessException(final StepCode stepCode, final Throwable cause)
  {
    super(cause.getMessage(), cause);

    this.stepCode = stepCode;
  }

  @Override
  public final String getMessage()
  {
    // With step START and a cause message of "timeout" this returns "step=START; timeout"; the
    // cause must be non-null because the constructor reads its message.
    return "step=" + this.stepCode +
        "; " + super.getMessage();
  }
}
