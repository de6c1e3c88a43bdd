/*
 * Lists the outcomes of a biometric check; each constant's toString returns a string identical to
 * its own name, so it matches name().
 */
package com.torrinix.sdk.proveauth;

import androidx.annotation.NonNull;

public enum BiometricStatus
{
  BIO_SUCCESS("BIO_SUCCESS"),
  BIO_NOT_AVAILABLE("BIO_NOT_AVAILABLE"),
  BIO_NOT_AVAILABLE_PASSCODE_NOT_SET("BIO_NOT_AVAILABLE_PASSCODE_NOT_SET"),
  BIO_NOT_ENROLLED("BIO_NOT_ENROLLED"),
  BIO_GENERIC_ERROR("BIO_GENERIC_ERROR"),
  BIO_UNKNOWN_ERROR("BIO_UNKNOWN_ERROR");

  private final String value;

  BiometricStatus(final String value)
  {
    this.value = value;
  }

  @NonNull
  @Override
  public String toString()
  {
    return value;
  }
}
