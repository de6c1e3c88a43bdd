/*
 * Checked exception that carries an ErrorCode and optionally a message or a cause, and always
 * starts its message with that code.
 */
package com.torrinix.sdk.mobileauth.internal;

import com.torrinix.sdk.mobileauth.ErrorCode;

public final class AuthLocalException extends Exception
{
  private final ErrorCode code;

  public AuthLocalException(final ErrorCode code)
  {
    this.code = code;
  }

  public AuthLocalException(final ErrorCode code, final String message)
  {
    super(message);
    this.code = code;
  }

  public AuthLocalException(final ErrorCode code, final Exception e)
  {
    super(e);
    this.code = code;
  }

  @Override
  public final String getMessage()
  {
    // With code C and no message this gives "errorCode=C"; with message "m" it gives "errorCode=C;
    // m".
    return "errorCode=" + this.code +
        ((super.getMessage() == null) ? "" : ("; " + super.getMessage()));
  }
}
