/*
 * Request body for starting the InstantLink fallback: a mobile number and a source IP set through
 * setters, plus a flowType with no setter, so it stays "primary".
 */
package com.torrinix.sdk.proveauth;

import com.google.gson.annotations.Expose;

public class InstantLinkStartRequest
{
  static final String PRIMARY_FLOW = "primary";

  @Expose
  private String mobileNumber;
  @Expose
  private String sourceIp;
  @Expose
  private String flowType = PRIMARY_FLOW;

  public String getMobileNumber()
  {
    return mobileNumber;
  }

  public String getSourceIp()
  {
    return sourceIp;
  }

  public void setMobileNumber(final String mobileNumber)
  {
    this.mobileNumber = mobileNumber;
  }

  public void setSourceIp(final String sourceIp)
  {
    this.sourceIp = sourceIp;
  }
}
