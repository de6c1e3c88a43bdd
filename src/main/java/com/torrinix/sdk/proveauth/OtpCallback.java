package com.torrinix.sdk.proveauth;

/**
 * The user's choices on the OTP screen: submit, error, resend, or change number.
 */
public interface OtpCallback
{
  /**
   * Invoked when proceed with the otp response.
   *
   * @param otpFinishRequest the entered otp
   */
  void onSuccess(OtpFinishRequest otpFinishRequest);

  /**
   * Invoked when the otp process errored out.
   */
  void onError();

  /**
   * Invoked when a new otp request is required.
   */
  void onOtpResend();

  /**
   * Invoked when the mobile number start process for otp errored out.
   */
  void onMobileNumberChange();


}
