/*
 * Request body for the mobile finish call, holding one vfp string that is set at construction and
 * can be changed by the setter.
 */
package com.torrinix.sdk.proveauth;

import com.google.gson.annotations.Expose;

/**
 * Mobile finish request model
 */
public class FinishMobileRequest
{
  @Expose
  private String vfp;

  public FinishMobileRequest(final String vfp)
  {
    this.vfp = vfp;
  }

  public String getVfp()
  {
    return vfp;
  }

  public void setVfp(final String vfp)
  {
    this.vfp = vfp;
  }
}
