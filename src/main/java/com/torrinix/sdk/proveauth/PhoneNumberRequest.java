/*
 * Holds a mobile number; getPhoneNumber and setPhoneNumber wrap the field mobileNumber, which is
 * the key Gson writes when serializing.
 */
package com.torrinix.sdk.proveauth;

import com.google.gson.annotations.Expose;

public class PhoneNumberRequest
{
  @Expose
  private String mobileNumber;

  public PhoneNumberRequest(String mobileNumber)
  {
    this.mobileNumber = mobileNumber;
  }

  public String getPhoneNumber()
  {
    return mobileNumber;
  }

  public void setPhoneNumber(final String mobileNumber)
  {
    this.mobileNumber = mobileNumber;
  }
}
