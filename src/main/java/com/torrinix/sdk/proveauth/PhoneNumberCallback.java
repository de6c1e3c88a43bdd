package com.torrinix.sdk.proveauth;

/**
 * Callback for obtaining the mobile number.
 */
public interface PhoneNumberCallback
{
  /**
   * Invoked when the mobile number obtained.
   *
   * @param phoneNumberRequest the obtained mobile number
   */
  void onSuccess(final PhoneNumberRequest phoneNumberRequest);

  /**
   * Invoked when the mobile number start process errored out.
   */
  void onError();
}
