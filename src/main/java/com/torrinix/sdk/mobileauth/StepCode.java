/*
 * Enumerates six named steps, each built with its own integer code, which is kept in a final
 * field.
 */
package com.torrinix.sdk.mobileauth;

public enum StepCode
{
  PRE_CHECK(0x10),
  DEVICE_DESCRIPTOR(0x20),
  START(0x30),
  AUTHENTICATION(0x40),
  FINISH(0x50),
  MTP(0x60);

  private final int code;

  StepCode(final int code)
  {
    this.code = code;
  }
}
