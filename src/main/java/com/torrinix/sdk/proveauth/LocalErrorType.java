/*
 * Selects the error-report endpoint that reportLocalError posts to.
 */
package com.torrinix.sdk.proveauth;

enum LocalErrorType
{
  PASSIVE_AUTH,
  MOBILE_AUTH,
  OTP_AUTH,
  INSTANT_LINK_AUTH,
  USER_AUTH
}
