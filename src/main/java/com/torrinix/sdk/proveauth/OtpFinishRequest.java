/*
 * Request body for finishing OTP; the accessors are named OtpValue but wrap the field otp, the
 * name Gson serializes.
 */
package com.torrinix.sdk.proveauth;

import com.google.gson.annotations.Expose;

/**
 * OTP finish request model
 */
public class OtpFinishRequest
{
  @Expose
  private String otp;

  public OtpFinishRequest(final String otp)
  {
    this.otp = otp;
  }

  public String getOtpValue()
  {
    return otp;
  }

  public void setOtpValue(final String otp)
  {
    this.otp = otp;
  }
}
